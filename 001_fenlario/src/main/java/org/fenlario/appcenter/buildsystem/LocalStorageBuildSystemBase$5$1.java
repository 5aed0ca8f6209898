package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * First flow of the create-app share flow: asks the agent to check the app's data path and the
 * build path it will be built into. Written after CheckPathFlow, which does the same on a
 * BuildAppContext.
 */
class LocalStorageBuildSystemBase$5$1 extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$5 this$1;
    private final CreateBuildAppMsg val$msg;

    LocalStorageBuildSystemBase$5$1(LocalStorageBuildSystemBase$5 anonymousClass5, CreateBuildAppMsg createBuildAppMsg) {
        this.this$1 = anonymousClass5;
        this.val$msg = createBuildAppMsg;
        this.__name__ = String.format("check-src-dir-and-dst-dir-for-app-%s", anonymousClass5.app.getUuid());
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.CheckPathCommand cmd = new LocalStorageBuildSystemCommands.CheckPathCommand();
        cmd.url = this$1.buildSystem.self.getUrl();
        cmd.uuid = this$1.buildSystem.self.getUuid();
        cmd.srcPath = val$msg.getDataPath();
        cmd.dstPath = this$1.buildSystem.pathMaker.makeBuildPath(this$1.app.getUuid());
        this$1.buildSystem.httpCall(LocalStorageBuildSystemBase.CHECK_BUILDSYSTEM_PATH, cmd, LocalStorageBuildSystemCommands.CheckPathRsp.class,
                new LocalStorageBuildSystemBase$5$1$1(this, val$msg, new AsyncBackup[0], val$msg, trigger));
    }
}
