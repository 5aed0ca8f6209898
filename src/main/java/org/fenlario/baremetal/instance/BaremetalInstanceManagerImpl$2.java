/*
 * Chain task that handles a deploy-complete notification for one baremetal instance. run applies
 * advice in layers: the thread-context before advice, then the async-backup around advice through
 * closure 3, whose target run_aroundBody2 wraps the log-safe around advice through closure 1,
 * reaching run_aroundBody0. That body loads the instance and starts a three-step flow chain. The
 * done and error handlers both receive this task's SyncTaskChain and call next on it once the flow
 * ends.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowChain;

class BaremetalInstanceManagerImpl$2 extends ChainTask {
    final BaremetalInstanceManagerImpl manager;
    private final BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd;

    BaremetalInstanceManagerImpl$2(BaremetalInstanceManagerImpl manager, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd) {
        super(asyncBackup,asyncBackups);
        this.manager = manager;
        this.cmd = cmd;
        try {
        	HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * The signature is keyed by instance UUID, so tasks for the same instance share one signature;
     * for UUID abc it is notify-deploy-complete-for-bm-abc.
     */
    public String getSyncSignature() {
        return "notify-deploy-complete-for-bm-" + cmd.baremetalInstanceUuid;
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,new BaremetalInstanceManagerImpl$2$AjcClosure3(new Object[]{this,chain}));
    }

    public String getName() {
        return getSyncSignature();
    }

    static  final void run_aroundBody0(BaremetalInstanceManagerImpl$2 self,SyncTaskChain chain) {
        BaremetalInstanceVO bm = self.manager.dbf.findByUuid(self.cmd.baremetalInstanceUuid, BaremetalInstanceVO.class);
        // A missing instance is logged and the chain advanced at once, so no flow is started and
        // the queue is not held.
        if (bm == null) {
            BaremetalInstanceManagerImpl.logger.error(String.format("Baremetal instance %s does not exist", self.cmd.baremetalInstanceUuid));
            chain.next();
            return;
        }

        FlowChain fc = FlowChainBuilder.newSimpleFlowChain();
        fc.setName("clean-up-after-deploy-complete");
        fc.then(new BaremetalInstanceManagerImpl$2$1(self, bm, self.cmd));
        fc.then(new BaremetalInstanceManagerImpl$2$2(self, bm, self.cmd));
        fc.then(new BaremetalInstanceManagerImpl$2$3(self, bm, self.cmd));
        // The chain is passed both as the handler's async backup and as the chain the handler
        // advances.
        fc.done(new BaremetalInstanceManagerImpl$2$4(self,chain,new AsyncBackup[0], self.cmd, chain));
        fc.error(new BaremetalInstanceManagerImpl$2$5(self,chain,new AsyncBackup[0], self.cmd, chain));
        fc.start();
    }

    /**
     * Middle layer: wraps the real body in the log-safe around advice before it runs.
     */
    static  final void run_aroundBody2(BaremetalInstanceManagerImpl$2 self,SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self,new BaremetalInstanceManagerImpl$2$AjcClosure1(new Object[]{self,chain}));
    }

}
