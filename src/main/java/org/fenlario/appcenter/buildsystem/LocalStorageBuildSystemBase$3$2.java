/*
 * Flow step that has the agent download the build-app archive from the message URL into the app's
 * download directory, and on rollback asks the agent to delete that file. run stores the target
 * path on the shared parent so rollback can reuse it, and the agent reply goes to a callback that
 * carries the trigger.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.utils.path.PathUtil;

class LocalStorageBuildSystemBase$3$2 implements Flow {
    String __name__ = "download build-app from remote";
    final LocalStorageBuildSystemBase$11 parent;
    private final AddBuildAppMsg msg;

    LocalStorageBuildSystemBase$3$2(LocalStorageBuildSystemBase$11 parent, AddBuildAppMsg msg) {
        this.parent = parent;
        this.msg = msg;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.DownloadBuildAppCommand cmd = new LocalStorageBuildSystemCommands.DownloadBuildAppCommand();
        cmd.srcUrl = this.msg.getUrl();
        // Keeps the text after the last slash as the file name: for url "h/a/app.tar.gz" and
        // download dir D this gives "D/app.tar.gz"; a url with no slash is kept whole.
        this.parent.downloadUrl = PathUtil.join(this.parent.buildSystem.pathMaker.makeDownloadAppPath(this.msg.getBuildAppUuid()), this.msg.getUrl().substring(this.msg.getUrl().lastIndexOf("/") + 1));
        cmd.downloadPath = this.parent.downloadUrl;
        this.parent.buildSystem.httpCall("/appcenter/rawapp/download", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$3$2$1(this, this.msg, new AsyncBackup[0], trigger));
    }

    @Override
    public void rollback(FlowRollback trigger, Map data) {
        // Delete only after a successful download. Otherwise there is nothing on the agent to
        // remove.
        if (this.parent.download) {
            LocalStorageBuildSystemCommands.DeleteDownloadAppCommand cmd = new LocalStorageBuildSystemCommands.DeleteDownloadAppCommand();
            // Reuses the exact path run computed, not one built again.
            cmd.downloadPath = this.parent.downloadUrl;
            this.parent.buildSystem.httpCall("/appcenter/rawapp/deletedownload", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$3$2$2(this, this.msg, new AsyncBackup[0], trigger));
        } else {
            trigger.rollback();
        }
    }
}
