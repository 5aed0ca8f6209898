/*
 * Callback for the PublishAppMsg sent by the template step. Its run first applies the
 * thread-context advice. It then lets AsyncBackupAspect's around advice run run_aroundBody0
 * through the closure, and that method moves the flow on or fails it, depending on the reply.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class AppCenterManagerImpl$1$2$1 extends CloudBusCallBack {
    final AppCenterManagerImpl$1$2 flow;
    private final FlowTrigger trigger;

    AppCenterManagerImpl$1$2$1(AppCenterManagerImpl$1$2 flow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger)
    {
        // The backup objects given to the superclass are the values the AsyncBackup advice works
        // with; the template step passes its flow trigger here.
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply)
    {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The array layout, with the callback at index 0 and the reply at index 1, matches what
        // the closure reads back.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new AppCenterManagerImpl$1$2$1$AjcClosure1(args));
    }

    static final void run_aroundBody0(AppCenterManagerImpl$1$2$1 callback, MessageReply reply)
    {
        // A successful reply advances to the next step. Otherwise the reply's error code fails the
        // trigger.
        if (reply.isSuccess())
            callback.trigger.next();
        else
            callback.trigger.fail(reply.getError());
    }
}
