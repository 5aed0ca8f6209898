/*
 * Error handler of the pxe server delete flow. When a step fails, it logs the uuid, puts the error
 * code on the reply, sends the reply and releases the sync chain. Unlike the done handler, it
 * deletes no rows and leaves the tracker as it is. handle applies the thread-context advice, then
 * runs the body through the async-backup around advice.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalPxeServerBase$12$6 extends FlowErrorHandler {
    private final DeleteBaremetalPxeServerMsg msg;
    private final DeleteBaremetalPxeServerReply reply;
    private final SyncTaskChain chain;
    final BaremetalPxeServerBase$12 task;

    BaremetalPxeServerBase$12$6(final BaremetalPxeServerBase$12 task, final AsyncBackup backup, final AsyncBackup[] backups, final DeleteBaremetalPxeServerMsg deleteBaremetalPxeServerMsg, final DeleteBaremetalPxeServerReply deleteBaremetalPxeServerReply, final SyncTaskChain syncTaskChain) {
        super(backup, backups);
        this.task = task;
        this.msg = deleteBaremetalPxeServerMsg;
        this.reply = deleteBaremetalPxeServerReply;
        this.chain = syncTaskChain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new BaremetalPxeServerBase$12$6$AjcClosure1(new Object[]{this, errCode, data}));
    }

    static final void handle_aroundBody0(BaremetalPxeServerBase$12$6 self, ErrorCode errCode, Map data) {
        // Only the uuid is logged here; the failure cause reaches the caller inside the reply.
        BaremetalPxeServerBase.logger.error(String.format("failed to delete baremetal pxeserver[uuid:%s]", self.msg.getUuid()));
        // This is the same reply object the done handler would send. Setting the error on it is
        // what marks the delete as failed for the caller.
        self.reply.setError(errCode);
        self.task.base.bus.reply(self.msg, self.reply);
        // The chain is released on failure too; otherwise later tasks with the same sync signature
        // would never run.
        self.chain.next();
    }
}
