/*
 * Success handler for the post-deploy flow chain: it reloads the baremetal instance, sets its
 * state to Rebooting and its status to Provisioned, saves it, logs the result and advances the
 * sync task chain. handle first runs the thread-context before advice, then passes a closure over
 * the data map to the async-backup around advice, which leads to handle_aroundBody0. The outer
 * task, command and chain are the same ones given to the matching error handler, and both handlers
 * end with chain.next().
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.baremetal.instance.BaremetalInstanceStatus;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class BaremetalInstanceManagerImpl$2$4 extends FlowDoneHandler {
    final BaremetalInstanceManagerImpl$2 outer;
    private final BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd;
    private final SyncTaskChain chain;

    BaremetalInstanceManagerImpl$2$4(BaremetalInstanceManagerImpl$2 outer, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd, SyncTaskChain chain) {
        super(asyncBackup,asyncBackups);
        this.outer = outer;
        this.cmd = cmd;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,new BaremetalInstanceManagerImpl$2$4$AjcClosure1(new Object[]{this,data}));
    }

    static  final void handle_aroundBody0(BaremetalInstanceManagerImpl$2$4 self,Map data) {
        // The instance is looked up again by UUID rather than reusing the record loaded before the
        // flow started, so the update starts from the stored row.
        BaremetalInstanceVO bm = self.outer.manager.dbf.findByUuid(self.cmd.baremetalInstanceUuid, BaremetalInstanceVO.class);
        bm.setState(BaremetalInstanceState.Rebooting);
        bm.setStatus(BaremetalInstanceStatus.Provisioned);
        self.outer.manager.dbf.update(bm);

        BaremetalInstanceManagerImpl.logger.info("Successfully handled bm complete deploy notification.");
        // Releases the sync task chain so work queued behind this task can proceed.
        self.chain.next();
    }
}
