/*
 * Workflow step that asks the build system's agent to remove an app's build path over HTTP, and
 * skips the call when the base has no self record.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.BuildAppDeleteMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class DeleteLocalDataFlow extends NoRollbackFlow {
    String __name__ = "delete local data from buildapp";

    private final LocalStorageBuildSystemBase base;
    private final BuildAppDeleteMsg msg;

    DeleteLocalDataFlow(LocalStorageBuildSystemBase base, BuildAppDeleteMsg msg) {
        this.base = base;
        this.msg = msg;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // With no self record there is no URL or UUID to send, so the step simply advances.
        if (base.self == null) {
            trigger.next();
            return;
        }

        LocalStorageBuildSystemCommands.DeleteAppCommand cmd = new LocalStorageBuildSystemCommands.DeleteAppCommand();
        // The path comes from the app UUID, so it points at the same directory pathMaker gives for
        // that app.
        cmd.appPath = base.pathMaker.makeBuildPath(msg.getAppUuid());
        cmd.url = base.self.getUrl();
        cmd.uuid = base.self.getUuid();
        // The message serves as the completion's backup; the completion advances or fails this
        // trigger.
        base.httpCall("/appcenter/buildsystem/deleteapp", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new DeleteLocalDataCompletion(msg, new AsyncBackup[0], trigger));
    }
}
