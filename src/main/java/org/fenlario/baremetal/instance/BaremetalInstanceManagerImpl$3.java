/*
 * Handles an OS-running notification for one baremetal instance as a task serialized by uuid. The
 * body finds the instance with a uuid query, sets its state to Running and writes the update.
 * Exactly one chain.next() call is reached on every path, so the next queued task can run. The
 * constructor and run route through the thread-context, AsyncBackup and LogSafe aspects, as the
 * deploy-complete task does.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.vo.ResourceVO_;

/**
 * Serialized task that marks a baremetal instance Running on an OS-running notification.
 */
class BaremetalInstanceManagerImpl$3 extends ChainTask {
    /**
     * Gives the body access to dbf for the update.
     */
    final BaremetalInstanceManagerImpl manager;
    private final BaremetalInstanceCommands.NotifyOSRunningCmd cmd;

    BaremetalInstanceManagerImpl$3(BaremetalInstanceManagerImpl manager, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, BaremetalInstanceCommands.NotifyOSRunningCmd cmd) {
        super(asyncBackup,asyncBackups);
        this.manager = manager;
        this.cmd = cmd;
        // PassMaskWords after-advice sits in finally, so it still runs if the thread-context
        // advice throws.
        try {
        	HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Uses a different prefix from deploy-complete, so the two notification kinds never share a
     * signature for one uuid.
     */
    public String getSyncSignature() {
        return "notify-os-running-for-bm-" + cmd.baremetalInstanceUuid;
    }

    /**
     * Thread context is set before the AsyncBackup around advice receives closure 3 holding this
     * and chain.
     */
    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,new BaremetalInstanceManagerImpl$3$AjcClosure3(new Object[]{this,chain}));
    }

    /**
     * The task name equals the sync signature, so logs show the same key the queue uses.
     */
    public String getName() {
        return getSyncSignature();
    }

    /**
     * Uses a Q query on ResourceVO_.uuid instead of dbf.findByUuid, but a missing row is handled
     * the same way.
     */
    static  final void run_aroundBody0(BaremetalInstanceManagerImpl$3 self,SyncTaskChain chain) {
        // A missing row is logged and skipped. Every path ends in chain.next().
        BaremetalInstanceVO bm = Q.New(BaremetalInstanceVO.class).eq(ResourceVO_.uuid, self.cmd.baremetalInstanceUuid).find();
        if (bm == null) {
            BaremetalInstanceManagerImpl.logger.error(String.format("Baremetal instance %s does not exist", self.cmd.baremetalInstanceUuid));
            chain.next();
            return;
        }
        // Only state is set; status keeps its stored value.
        bm.setState(BaremetalInstanceState.Running);
        self.manager.dbf.update(bm);
        // Runs after the update is written, so the next task for this signature reads Running.
        chain.next();
    }

    /**
     * Wraps run_aroundBody0 in the LogSafe around advice through closure 1.
     */
    static  final void run_aroundBody2(BaremetalInstanceManagerImpl$3 self,SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self,new BaremetalInstanceManagerImpl$3$AjcClosure1(new Object[]{self,chain}));
    }

}
