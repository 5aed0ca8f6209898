/*
 * Failure handler for the post-deploy flow chain: it reloads the baremetal instance, sets its
 * state to Error, saves it, logs the failure and advances the sync task chain. handle runs the
 * thread-context before advice, then passes a closure over the error code and data to the
 * async-backup around advice, which leads to handle_aroundBody0. Status is left unchanged here,
 * while the success handler also sets it to Provisioned.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalInstanceManagerImpl$2$5 extends FlowErrorHandler {
    final BaremetalInstanceManagerImpl$2 outer;
    private final BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd;
    private final SyncTaskChain chain;

    BaremetalInstanceManagerImpl$2$5(BaremetalInstanceManagerImpl$2 outer, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd, SyncTaskChain chain) {
        super(asyncBackup,asyncBackups);
        this.outer = outer;
        this.cmd = cmd;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode,Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,new BaremetalInstanceManagerImpl$2$5$AjcClosure1(new Object[]{this,errCode,data}));
    }

    static  final void handle_aroundBody0(BaremetalInstanceManagerImpl$2$5 self,ErrorCode errCode,Map data) {
        BaremetalInstanceVO bm = self.outer.manager.dbf.findByUuid(self.cmd.baremetalInstanceUuid, BaremetalInstanceVO.class);
        // Only the state changes; the error code and data map are not read.
        bm.setState(BaremetalInstanceState.Error);
        self.outer.manager.dbf.update(bm);

        BaremetalInstanceManagerImpl.logger.error("Failed to handled bm complete deploy notification.");
        // The chain is advanced on failure as well, so the sync chain is released whichever
        // handler runs.
        self.chain.next();
    }
}
