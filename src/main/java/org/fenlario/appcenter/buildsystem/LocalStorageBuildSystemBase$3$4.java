/*
 * Workflow step without rollback that asks the agent to remove the raw app path derived from the
 * build-app UUID. When the parent holds a downloadUrl, the download path for the same UUID is
 * removed as well. The HTTP call's completion advances the trigger whatever the outcome.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class LocalStorageBuildSystemBase$3$4 extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$11 parent;
    private final AddBuildAppMsg msg;

    LocalStorageBuildSystemBase$3$4(LocalStorageBuildSystemBase$11 outer, AddBuildAppMsg addBuildAppMsg) {
        this.parent = outer;
        this.msg = addBuildAppMsg;
        this.__name__ = "clean up unzip path";
    }

    public void run(FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.CleanRawAppCommand cmd = new LocalStorageBuildSystemCommands.CleanRawAppCommand();
        cmd.rawPath = this.parent.buildSystem.pathMaker.makeRawAppPath(this.msg.getBuildAppUuid());
        // The download path is filled in only when a downloadUrl was set; otherwise that field
        // stays unset and only the raw path is sent.
        if (this.parent.downloadUrl != null) {
            cmd.downloadPath = this.parent.buildSystem.pathMaker.makeDownloadAppPath(this.msg.getBuildAppUuid());
        }
        this.parent.buildSystem.httpCall("/appcenter/rawapp/cleanunzip", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$3$4$1(this, this.msg, new AsyncBackup[0], trigger));
    }
}
