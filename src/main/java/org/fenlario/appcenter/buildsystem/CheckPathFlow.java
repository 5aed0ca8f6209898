/*
 * A no-rollback flow step that sends a checkpath command over HTTP to this node's URL. The command
 * uses the message's data path as source and the app's build path as destination. The response
 * goes to CheckPathCompletion, which fills the context on success or fails the trigger.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemCommands.CheckPathCommand;
import org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemCommands.CheckPathRsp;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class CheckPathFlow extends NoRollbackFlow {
    String __name__;
    final BuildAppContext context;
    private final CreateBuildAppMsg msg;

    CheckPathFlow(BuildAppContext context, CreateBuildAppMsg msg) {
        this.context = context;
        this.msg = msg;
        // The name holds the app UUID, as in check-src-dir-and-dst-dir-for-app-<uuid>.
        this.__name__ = String.format("check-src-dir-and-dst-dir-for-app-%s", context.app.getUuid());
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        CheckPathCommand cmd = new CheckPathCommand();
        cmd.url = context.base.self.getUrl();
        cmd.srcPath = msg.getDataPath();
        cmd.dstPath = context.base.pathMaker.makeBuildPath(context.app.getUuid());
        cmd.uuid = context.base.self.getUuid();

        // The message is passed both as the back argument and as the message, with no forward
        // backups. run returns at once, and the trigger moves on only from the completion.
        context.base.httpCall("/appcenter/buildsystem/checkpath", cmd, CheckPathRsp.class,
                new CheckPathCompletion(this, msg, new AsyncBackup[0], msg, trigger));
    }
}
