/*
 * Receives the bus reply to one detach message sent by the delete chain's detach step; there is
 * one instance per cluster. run sets the thread context, then gives the async-backup aspect a
 * closure that holds this callback and the reply. The body logs a failed reply with the server
 * uuid, the cluster uuid and the error. It then marks the While item done, whatever the reply was.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.DetachBaremetalPxeServerFromClusterMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

/**
 * Reply handler of one detach sent before a delete. A failure is logged and the item ends either
 * way, so the delete goes on.
 */
class BaremetalPxeServerBase$12$2$1 extends CloudBusCallBack {
    final BaremetalPxeServerBase$12$2 outer;

    private final DetachBaremetalPxeServerFromClusterMsg msg;

    private final WhileCompletion completion;

    BaremetalPxeServerBase$12$2$1(BaremetalPxeServerBase$12$2 outer, AsyncBackup backup, AsyncBackup[] backups,
            DetachBaremetalPxeServerFromClusterMsg msg, WhileCompletion completion) {
        super(backup, backups);
        this.outer = outer;
        this.msg = msg;
        this.completion = completion;
        // The thread-context aspect runs only after msg and completion are assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalPxeServerBase$12$2$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(BaremetalPxeServerBase$12$2$1 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            BaremetalPxeServerBase.logger.warn(String.format("failed to detach baremetal pxeserver[uuid:%s] from cluster[uuid:%s] before deleting it, %s",
                    callback.msg.getPxeServerUuid(), callback.msg.getClusterUuid(), reply.getError()));
        }
        // done() runs on both branches. Skipping it on a failure would leave the While waiting and
        // the delete stalled.
        callback.completion.done();
    }
}
