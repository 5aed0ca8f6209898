/*
 * Done handler of the pxe server delete flow. Once the flow succeeds, it stops tracking the
 * server, deletes the server's database rows, replies to the original message and releases the
 * sync chain. handle first runs the thread-context before advice. It then passes a closure to the
 * async-backup around advice, which calls handle_aroundBody0 with the real work.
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
import org.fenlario.header.core.workflow.FlowDoneHandler;

class BaremetalPxeServerBase$12$5 extends FlowDoneHandler {
    private final DeleteBaremetalPxeServerMsg msg;
    private final DeleteBaremetalPxeServerReply reply;
    private final SyncTaskChain chain;
    final BaremetalPxeServerBase$12 task;

    BaremetalPxeServerBase$12$5(final BaremetalPxeServerBase$12 task, final AsyncBackup backup, final AsyncBackup[] backups, final DeleteBaremetalPxeServerMsg deleteBaremetalPxeServerMsg, final DeleteBaremetalPxeServerReply deleteBaremetalPxeServerReply, final SyncTaskChain syncTaskChain) {
        super(backup, backups);
        this.task = task;
        this.msg = deleteBaremetalPxeServerMsg;
        this.reply = deleteBaremetalPxeServerReply;
        this.chain = syncTaskChain;
        // Thread-context advice runs after construction. The SetThreadContextAspect call in handle
        // is its counterpart when the callback fires.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new BaremetalPxeServerBase$12$5$AjcClosure1(new Object[]{this, data}));
    }

    static final void handle_aroundBody0(BaremetalPxeServerBase$12$5 self, Map data) {
        // Untracking comes first, so nothing keeps tracking this uuid once its rows are removed
        // below.
        self.task.base.tracker.untrack(self.msg.getUuid());
        new BaremetalPxeServerBase$12$5$1(self, self.msg).execute();
        BaremetalPxeServerBase.logger.debug(String.format("successfully deleted baremetal pxeserver[uuid:%s]", self.msg.getUuid()));
        // The reply is sent only after the delete batch has run, so the caller never sees success
        // before the rows are gone.
        self.task.base.bus.reply(self.msg, self.reply);
        // chain.next must follow the reply. Without it, the sync chain for this server's signature
        // would stay blocked.
        self.chain.next();
    }
}
