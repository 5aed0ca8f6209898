package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

/**
 * Flow that asks the agent to unzip the build app into its raw app path. Rollback removes that
 * path again, and the following flow cleans it up.
 */
class LocalStorageBuildSystemBase$3$3 implements Flow {
    String __name__;
    final LocalStorageBuildSystemBase$3 this$1;
    private final AddBuildAppMsg val$msg;

    LocalStorageBuildSystemBase$3$3(LocalStorageBuildSystemBase$3 outer, AddBuildAppMsg addBuildAppMsg) {
        this.this$1 = outer;
        this.val$msg = addBuildAppMsg;
        this.__name__ = "unzip build-app to local";
    }

    public void run(FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.UnzipBuildAppCommand cmd = new LocalStorageBuildSystemCommands.UnzipBuildAppCommand();
        // Prefers downloadUrl when it was set earlier in the chain; otherwise unzips straight from
        // the URL carried by the message.
        cmd.srcUrl = this.this$1.downloadUrl != null ? this.this$1.downloadUrl : this.val$msg.getUrl();
        // The same path is rebuilt from the build app UUID in rollback and in the cleanup flow, so
        // all three target one directory.
        cmd.rawPath = LocalStorageBuildSystemBase._access$0(LocalStorageBuildSystemBase$3._access$0(this.this$1)).makeRawAppPath(this.val$msg.getBuildAppUuid());
        LocalStorageBuildSystemBase$3._access$0(this.this$1).httpCall("/appcenter/rawapp/unzip", cmd, LocalStorageBuildSystemCommands.UnzipBuildAppRsp.class, new LocalStorageBuildSystemBase$3$3$1(this, this.val$msg, new AsyncBackup[0], trigger));
    }

    public void rollback(FlowRollback trigger, Map data) {
        // only clean up the raw app path if the unzip actually happened
        if (this.this$1.unzip) {
            LocalStorageBuildSystemCommands.CleanRawAppCommand cmd = new LocalStorageBuildSystemCommands.CleanRawAppCommand();
            cmd.url = this.val$msg.getUrl();
            cmd.rawPath = LocalStorageBuildSystemBase._access$0(LocalStorageBuildSystemBase$3._access$0(this.this$1)).makeRawAppPath(this.val$msg.getBuildAppUuid());
            LocalStorageBuildSystemBase$3._access$0(this.this$1).httpCall("/appcenter/rawapp/cleanunzip", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$3$3$2(this, this.val$msg, new AsyncBackup[0], trigger));
        } else {
            // Nothing to remove, so rollback moves straight on to the previous flow.
            trigger.rollback();
        }
    }
}
