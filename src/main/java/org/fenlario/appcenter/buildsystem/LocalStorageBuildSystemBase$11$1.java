/*
 * Flow step that has the agent download the app package named by the add message, and removes it
 * again on rollback. run builds the target path from the app's download directory and the URL's
 * last segment, and stores that path on the owner so rollback can reuse it. It then posts the
 * download command with a completion that sets the owner's download flag on success. rollback
 * reads that flag: it asks the agent to delete the file only if the download succeeded, and
 * otherwise passes straight on.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.utils.path.PathUtil;

class LocalStorageBuildSystemBase$11$1 implements Flow {
	String __name__;
	final LocalStorageBuildSystemBase$11 flow;

	LocalStorageBuildSystemBase$11$1(LocalStorageBuildSystemBase$11 outer, AddBuildAppMsg addMsg) {
		this.flow = outer;
		this.msg = addMsg;
		this.__name__ = "download build-app from remote";
	}

	public void run(final FlowTrigger trigger, Map data) {
		LocalStorageBuildSystemCommands.DownloadBuildAppCommand cmd = new LocalStorageBuildSystemCommands.DownloadBuildAppCommand();
		cmd.srcUrl = this.msg.getUrl();
		// File name is the text after the last "/": "a/b/app.tar.gz" gives "app.tar.gz". A URL
		// with no "/" gives lastIndexOf -1, so the whole URL is used, and a URL ending in "/"
		// gives an empty name.
		this.flow.downloadUrl = PathUtil.join(new String[] {
				this.flow.buildSystem.pathMaker.makeDownloadAppPath(this.msg.getBuildAppUuid()),
				this.msg.getUrl().substring(this.msg.getUrl().lastIndexOf("/") + 1) });
		cmd.downloadPath = this.flow.downloadUrl;
		this.flow.buildSystem.httpCall("/appcenter/rawapp/download", cmd,
				LocalStorageBuildSystemCommands.AgentResponse.class,
				new LocalStorageBuildSystemBase$11$1$1(this, this.msg, new AsyncBackup[0], trigger));
	}

	public void rollback(final FlowRollback trigger, Map data) {
		// The flag is set only by the download completion's success body, so a download that never
		// finished is not deleted.
		if (this.flow.download) {
			LocalStorageBuildSystemCommands.DeleteDownloadAppCommand cmd = new LocalStorageBuildSystemCommands.DeleteDownloadAppCommand();
			cmd.downloadPath = this.flow.downloadUrl;
			this.flow.buildSystem.httpCall("/appcenter/rawapp/deletedownload", cmd,
					LocalStorageBuildSystemCommands.AgentResponse.class,
					new LocalStorageBuildSystemBase$11$1$2(this, this.msg, new AsyncBackup[0], trigger));
		} else {
			// Nothing was downloaded, so the rollback moves straight to the previous step.
			trigger.rollback();
		}
	}

	private final AddBuildAppMsg msg;
}
