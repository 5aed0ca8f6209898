/*
 * Flow step that asks the agent, by an HTTP call to /appcenter/rawapp/cleanunzip, to remove the
 * raw app path built from the build app's UUID. It also removes the download path when the shared
 * flow holds a download URL. It extends NoRollbackFlow, and its completion calls trigger.next() on
 * success and failure alike.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class LocalStorageBuildSystemBase$11$4 extends NoRollbackFlow {
    String __name__ = "clean up unzip path";

    final
    LocalStorageBuildSystemBase$11 flow;
    private final AddBuildAppMsg msg;

    LocalStorageBuildSystemBase$11$4(LocalStorageBuildSystemBase$11 flow, AddBuildAppMsg msg) {
        this.flow = flow;
        this.msg = msg;
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.CleanRawAppCommand cmd = new LocalStorageBuildSystemCommands.CleanRawAppCommand();
        cmd.rawPath = flow.buildSystem.pathMaker.makeRawAppPath(msg.getBuildAppUuid());
        // When the shared flow's downloadUrl is null, downloadPath stays unset and the command
        // carries only the raw path.
        if (flow.downloadUrl != null) {
            cmd.downloadPath = flow.buildSystem.pathMaker.makeDownloadAppPath(msg.getBuildAppUuid());
        }

        flow.buildSystem.httpCall("/appcenter/rawapp/cleanunzip", cmd, LocalStorageBuildSystemCommands.AgentResponse.class,
                new LocalStorageBuildSystemBase$11$4$1(
                        this, msg, new AsyncBackup[0], trigger
                ));
    }
}
