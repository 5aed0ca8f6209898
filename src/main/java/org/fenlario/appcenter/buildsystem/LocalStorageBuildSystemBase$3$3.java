/*
 * Workflow step that asks the agent over HTTP to unzip a build app into the raw app path derived
 * from the message's build-app UUID, and cleans that path on rollback. run builds an
 * UnzipBuildAppCommand and hands the flow trigger to the completion of the HTTP call. rollback
 * sends a CleanRawAppCommand only when parent.unzip is set; otherwise it calls trigger.rollback()
 * at once, so rollback never waits on an agent call that has nothing to undo.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

class LocalStorageBuildSystemBase$3$3 implements Flow {
    String __name__;
    final LocalStorageBuildSystemBase$11 parent;
    private final AddBuildAppMsg msg;

    LocalStorageBuildSystemBase$3$3(LocalStorageBuildSystemBase$11 outer, AddBuildAppMsg addBuildAppMsg) {
        this.parent = outer;
        this.msg = addBuildAppMsg;
        this.__name__ = "unzip build-app to local";
    }

    public void run(FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.UnzipBuildAppCommand cmd = new LocalStorageBuildSystemCommands.UnzipBuildAppCommand();
        // When the parent's downloadUrl is non-null it overrides the URL carried in the
        // AddBuildAppMsg as the source to unzip.
        cmd.srcUrl = this.parent.downloadUrl != null ? this.parent.downloadUrl : this.msg.getUrl();
        cmd.rawPath = this.parent.buildSystem.pathMaker.makeRawAppPath(this.msg.getBuildAppUuid());
        this.parent.buildSystem.httpCall("/appcenter/rawapp/unzip", cmd, LocalStorageBuildSystemCommands.UnzipBuildAppRsp.class, new LocalStorageBuildSystemBase$3$3$1(this, this.msg, new AsyncBackup[0], trigger));
    }

    public void rollback(FlowRollback trigger, Map data) {
        // only clean up the raw app path if the unzip actually happened
        if (this.parent.unzip) {
            LocalStorageBuildSystemCommands.CleanRawAppCommand cmd = new LocalStorageBuildSystemCommands.CleanRawAppCommand();
            // Rollback sends the message URL rather than the source chosen in run, while the raw
            // path comes from the same UUID and maker call as in run, so it names the same path.
            cmd.url = this.msg.getUrl();
            cmd.rawPath = this.parent.buildSystem.pathMaker.makeRawAppPath(this.msg.getBuildAppUuid());
            this.parent.buildSystem.httpCall("/appcenter/rawapp/cleanunzip", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$3$3$2(this, this.msg, new AsyncBackup[0], trigger));
        } else {
            trigger.rollback();
        }
    }
}
