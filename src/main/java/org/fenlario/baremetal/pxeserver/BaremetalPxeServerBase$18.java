/*
 * Detaches a bare-metal PXE server from a cluster as a task on a SyncTaskChain. It deletes the
 * matching server-cluster reference rows and reloads the server record. It then tells the
 * extension emitter, replies with the updated inventory and advances the chain. run goes through
 * SetThreadContextAspect before-advice and AsyncBackupAspect around-advice. AjcClosure3 then calls
 * run_aroundBody2, which adds LogSafeAspect around-advice. AjcClosure1 finally calls
 * run_aroundBody0, which does the work.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.SQL;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO_;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerInventory;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.DetachBaremetalPxeServerFromClusterMsg;
import org.fenlario.header.baremetal.pxeserver.DetachBaremetalPxeServerFromClusterReply;
import org.fenlario.header.core.AsyncBackup;

class BaremetalPxeServerBase$18 extends ChainTask {
    final BaremetalPxeServerBase base;
    private final DetachBaremetalPxeServerFromClusterMsg msg;
    private final DetachBaremetalPxeServerFromClusterReply reply;

    BaremetalPxeServerBase$18(BaremetalPxeServerBase base, AsyncBackup trigger, AsyncBackup[] hooks,
            DetachBaremetalPxeServerFromClusterMsg msg, DetachBaremetalPxeServerFromClusterReply reply) {
        super(trigger, hooks);
        this.base = base;
        this.msg = msg;
        this.reply = reply;
        // The finally block makes sure the PassMaskWordsAspect advice still runs when the
        // thread-context advice throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Builds the signature from both UUIDs; for example, server "p1" and cluster "c1" give
     * "detach-baremetal-pxeserver-p1-from-cluster-c1".
     */
    @Override
    public String getSyncSignature() {
        return String.format("detach-baremetal-pxeserver-%s-from-cluster-%s",
                msg.getPxeServerUuid(), msg.getClusterUuid());
    }

    @Override
    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Index 0 holds the task and index 1 holds the chain; AjcClosure3 reads the chain back
        // from index 1 of its state.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new BaremetalPxeServerBase$18$AjcClosure3(args));
    }

    /**
     * Uses the sync signature as the task name, so both strings always match.
     */
    @Override
    public String getName() {
        return getSyncSignature();
    }

    // actual body of run(), reached through the aspect closures
    static final void run_aroundBody0(BaremetalPxeServerBase$18 task, SyncTaskChain chain) {
        // Removes only the rows whose server UUID and cluster UUID both match the message.
        SQL.New(BaremetalPxeServerClusterRefVO.class)
                .eq(BaremetalPxeServerClusterRefVO_.pxeServerUuid, task.msg.getPxeServerUuid())
                .eq(BaremetalPxeServerClusterRefVO_.clusterUuid, task.msg.getClusterUuid())
                .delete();

        // The reload comes after the delete, so the emitter and the inventory below see the record
        // as it is after the detach.
        task.base.self = (BaremetalPxeServerVO) task.base.dbf.reload(task.base.self);
        // Extensions are notified before the reply, with the reloaded server and the detached
        // cluster UUID.
        task.base.extpEmitter.afterDetach(task.base.self, task.msg.getClusterUuid());
        task.reply.setInventory(BaremetalPxeServerInventory.valueOf(task.base.self));
        task.base.bus.reply(task.msg, task.reply);
        // Advances the chain only after the reply has been sent.
        chain.next();
    }

    static final void run_aroundBody2(BaremetalPxeServerBase$18 task, SyncTaskChain chain) {
        // Adds LogSafeAspect around-advice, passing the task and chain in the same two-element
        // layout.
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = task;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new BaremetalPxeServerBase$18$AjcClosure1(args));
    }
}
