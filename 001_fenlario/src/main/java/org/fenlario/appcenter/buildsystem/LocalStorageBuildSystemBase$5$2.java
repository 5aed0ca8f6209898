package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Second flow of the create-app share flow: asks the agent to build the app from its data path
 * into the build path. Written after CreateAppFlow, which does the same on a BuildAppContext.
 */
class LocalStorageBuildSystemBase$5$2 extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$5 this$1;
    private final CreateBuildAppMsg val$msg;

    LocalStorageBuildSystemBase$5$2(LocalStorageBuildSystemBase$5 anonymousClass5, CreateBuildAppMsg createBuildAppMsg) {
        this.this$1 = anonymousClass5;
        this.val$msg = createBuildAppMsg;
        this.__name__ = String.format("create-image-meta-for-app-%s", anonymousClass5.app.getUuid());
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.CreateAppCommand cmd = new LocalStorageBuildSystemCommands.CreateAppCommand();
        cmd.srcPath = val$msg.getDataPath();
        cmd.dstPath = this$1.buildSystem.pathMaker.makeBuildPath(this$1.app.getUuid());
        cmd.url = this$1.buildSystem.self.getUrl();
        cmd.uuid = this$1.buildSystem.self.getUuid();
        this$1.buildSystem.httpCall(LocalStorageBuildSystemBase.CREATE_APPLICATION_PATH, cmd, LocalStorageBuildSystemCommands.CreateAppRsp.class,
                new LocalStorageBuildSystemBase$5$2$1(this, val$msg, new AsyncBackup[0], trigger));
    }
}
