/*
 * Workflow step that has the agent unzip a build-app archive into the app's raw path over HTTP,
 * and that on rollback asks the agent to clean that path. The source URL prefers a download URL
 * held by the enclosing flow and falls back to the message URL. Rollback calls the agent only when
 * the enclosing flow's unzip flag is set.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

class LocalStorageBuildSystemBase$11$2 implements Flow {
    String __name__ = "unzip build-app to local";
    final LocalStorageBuildSystemBase$11 flow;
    private final AddBuildAppMsg msg;

    LocalStorageBuildSystemBase$11$2(LocalStorageBuildSystemBase$11 flow, AddBuildAppMsg addBuildAppMsg) {
        this.flow = flow;
        this.msg = addBuildAppMsg;
    }

    public void run(FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.UnzipBuildAppCommand cmd = new LocalStorageBuildSystemCommands.UnzipBuildAppCommand();
        String str;
        // A non-null downloadUrl on the enclosing flow wins; for example, with downloadUrl null
        // the message's own URL is sent.
        if (this.flow.downloadUrl != null) {
            str = this.flow.downloadUrl;
        } else {
            str = this.msg.getUrl();
        }
        cmd.srcUrl = str;
        cmd.rawPath = this.flow.buildSystem.pathMaker.makeRawAppPath(this.msg.getBuildAppUuid());
        this.flow.buildSystem.httpCall("/appcenter/rawapp/unzip", cmd, LocalStorageBuildSystemCommands.UnzipBuildAppRsp.class, new LocalStorageBuildSystemBase$11$2$1(this, this.msg, new AsyncBackup[0], trigger));
    }

    public void rollback(FlowRollback trigger, Map data) {
        // When unzip is false, no cleanup call is made and the rollback is passed straight on.
        if (this.flow.unzip) {
            LocalStorageBuildSystemCommands.CleanRawAppCommand cmd = new LocalStorageBuildSystemCommands.CleanRawAppCommand();
            cmd.url = this.msg.getUrl();
            cmd.rawPath = this.flow.buildSystem.pathMaker.makeRawAppPath(this.msg.getBuildAppUuid());
            // The return that follows matters: the completion calls trigger.rollback() itself, so
            // falling through would roll back twice.
            this.flow.buildSystem.httpCall("/appcenter/rawapp/cleanunzip", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$11$2$2(this, this.msg, new AsyncBackup[0], trigger));
            return;
        }
        trigger.rollback();
    }
}
