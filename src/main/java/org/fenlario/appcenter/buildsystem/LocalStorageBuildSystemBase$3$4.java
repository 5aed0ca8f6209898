package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Cleanup step with no rollback. It removes the raw app path and, when a download happened, the
 * download path too.
 */
class LocalStorageBuildSystemBase$3$4 extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$11 this$1;
    private final AddBuildAppMsg val$msg;

    LocalStorageBuildSystemBase$3$4(LocalStorageBuildSystemBase$11 outer, AddBuildAppMsg addBuildAppMsg) {
        this.this$1 = outer;
        this.val$msg = addBuildAppMsg;
        this.__name__ = "clean up unzip path";
    }

    public void run(FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.CleanRawAppCommand cmd = new LocalStorageBuildSystemCommands.CleanRawAppCommand();
        cmd.rawPath = this.this$1.buildSystem.pathMaker.makeRawAppPath(this.val$msg.getBuildAppUuid());
        // The download path is set only when a download URL exists; otherwise it stays null and
        // only the raw path is cleaned.
        if (this.this$1.downloadUrl != null) {
            cmd.downloadPath = this.this$1.buildSystem.pathMaker.makeDownloadAppPath(this.val$msg.getBuildAppUuid());
        }
        this.this$1.buildSystem.httpCall("/appcenter/rawapp/cleanunzip", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$3$4$1(this, this.val$msg, new AsyncBackup[0], trigger));
    }
}
