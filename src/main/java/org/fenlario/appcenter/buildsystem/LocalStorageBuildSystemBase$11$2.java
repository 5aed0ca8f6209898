package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

/**
 * Flow that asks the agent to unzip the build-app archive into its raw path. Rollback removes the
 * unzipped files only when the unzip flag is set.
 */
class LocalStorageBuildSystemBase$11$2 implements Flow {
    String __name__ = "unzip build-app to local";
    final LocalStorageBuildSystemBase$11 this$1;
    private final AddBuildAppMsg val$msg;

    LocalStorageBuildSystemBase$11$2(LocalStorageBuildSystemBase$11 arg0, AddBuildAppMsg addBuildAppMsg) {
        this.this$1 = arg0;
        this.val$msg = addBuildAppMsg;
    }

    public void run(FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.UnzipBuildAppCommand cmd = new LocalStorageBuildSystemCommands.UnzipBuildAppCommand();
        String str;
        // When the outer downloadUrl is set, it is used instead of the message URL.
        if (this.this$1.downloadUrl != null) {
            str = this.this$1.downloadUrl;
        } else {
            str = this.val$msg.getUrl();
        }
        cmd.srcUrl = str;
        cmd.rawPath = this.this$1.buildSystem.pathMaker.makeRawAppPath(this.val$msg.getBuildAppUuid());
        this.this$1.buildSystem.httpCall("/appcenter/rawapp/unzip", cmd, LocalStorageBuildSystemCommands.UnzipBuildAppRsp.class, new LocalStorageBuildSystemBase$11$2$1(this, this.val$msg, new AsyncBackup[0], trigger));
    }

    public void rollback(FlowRollback trigger, Map data) {
        if (this.this$1.unzip) {
            LocalStorageBuildSystemCommands.CleanRawAppCommand cmd = new LocalStorageBuildSystemCommands.CleanRawAppCommand();
            // Cleanup always sends the message URL, even when the unzip used downloadUrl.
            cmd.url = this.val$msg.getUrl();
            cmd.rawPath = this.this$1.buildSystem.pathMaker.makeRawAppPath(this.val$msg.getBuildAppUuid());
            this.this$1.buildSystem.httpCall("/appcenter/rawapp/cleanunzip", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$11$2$2(this, this.val$msg, new AsyncBackup[0], trigger));
            return;
        }
        // Nothing was unzipped, so the rollback passes straight on.
        trigger.rollback();
    }
}
