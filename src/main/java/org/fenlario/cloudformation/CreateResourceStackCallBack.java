/*
 * Handles the bus reply to a stack creation request by copying either the created inventory or the
 * error into an API event and publishing it. The public run method only enters the thread-context
 * and async-backup advice. The around advice reaches run_aroundBody0 through
 * CreateResourceStackCallBackAjcClosure1, which holds the callback and the reply.
 */
package org.fenlario.cloudformation;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.cloudformation.APICreateResourceStackEvent;
import org.fenlario.header.cloudformation.CreateStackResourceReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class CreateResourceStackCallBack extends CloudBusCallBack
{
    final CloudFormationManagerImpl manager;

    private final APICreateResourceStackEvent evt;

    CreateResourceStackCallBack(final CloudFormationManagerImpl manager,
                                final AsyncBackup asyncBackup,
                                final AsyncBackup[] asyncBackups,
                                final APICreateResourceStackEvent evt)
    { super(asyncBackup, asyncBackups);
        this.manager = manager;
        this.evt = evt;
        // The thread-context advice runs last in the constructor, after manager and evt are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(final MessageReply msgReply)
    {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = msgReply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new CreateResourceStackCallBackAjcClosure1(args));
    }

    // publishes the created stack inventory or the error
    static final void run_aroundBody0(CreateResourceStackCallBack callBack, MessageReply msgReply)
    {
        if (msgReply.isSuccess()) {
            // castReply is used only on the success path, where the reply is taken as a
            // CreateStackResourceReply.
            CreateStackResourceReply r = msgReply.castReply();
            callBack.evt.setInventory(r.getInventory());
        } else {
            callBack.evt.setError(msgReply.getError());
        }
        // The event is published on both paths, so each reply handled produces one event, carrying
        // either an inventory or an error.
        callBack.manager.bus.publish(callBack.evt);
    }
}
