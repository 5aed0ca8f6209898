/*
 * Turns the reply to the connect message into the outcome of the flow. A successful reply advances
 * the chain, which then reaches the done handler. Any other reply fails the chain with the reply's
 * error, which starts rollback. run sets the thread context and then passes the reply through the
 * async-backup around advice, whose closure calls handleReply.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class ConnectBuildSystemCallBack extends CloudBusCallBack {
    final ConnectBuildSystemFlow parent;
    private final FlowTrigger trigger;

    ConnectBuildSystemCallBack(ConnectBuildSystemFlow parent, AsyncBackup _hook, AsyncBackup[] _skips, FlowTrigger trigger) {
        super(_hook, _skips);
        this.parent = parent;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // woven advice: set thread context, then async backup around the body
    @Override
    public void run(final MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closure reads the reply from index 1, so this array order must be kept.
        Object[] args = new Object[]{this, reply};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new ConnectBuildSystemCallBackClosure1(args));
    }

    static final void handleReply(ConnectBuildSystemCallBack callBack, MessageReply reply) {
        // Only the reply's success flag decides the branch; the reply's body is not read.
        if (reply.isSuccess()) {
            callBack.trigger.next();
        } else {
            callBack.trigger.fail(reply.getError());
        }
    }
}
