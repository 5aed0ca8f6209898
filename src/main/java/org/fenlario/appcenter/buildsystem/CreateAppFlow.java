/*
 * A no-rollback flow step that sends a createapp command over HTTP to this node's URL. The command
 * uses the message's data path as source and the app's build path as destination.
 * CreateAppCompletion then stores the returned image, template, thumbnail and logo data in the
 * context, or fails the trigger.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemCommands.CreateAppCommand;
import org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemCommands.CreateAppRsp;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class CreateAppFlow extends NoRollbackFlow {
    String __name__;
    final BuildAppContext context;
    private final CreateBuildAppMsg msg;

    CreateAppFlow(BuildAppContext context, CreateBuildAppMsg msg) {
        this.context = context;
        this.msg = msg;
        // The name holds the app UUID, as in create-image-meta-for-app-<uuid>.
        this.__name__ = String.format("create-image-meta-for-app-%s", context.app.getUuid());
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        CreateAppCommand cmd = new CreateAppCommand();
        cmd.srcPath = msg.getDataPath();
        cmd.dstPath = context.base.pathMaker.makeBuildPath(context.app.getUuid());
        cmd.url = context.base.self.getUrl();
        cmd.uuid = context.base.self.getUuid();

        // The message fills the back argument, with no forward backups. run returns at once, and
        // the trigger moves on only from the completion.
        context.base.httpCall("/appcenter/buildsystem/createapp", cmd, CreateAppRsp.class,
                new CreateAppCompletion(this, msg, new AsyncBackup[0], trigger));
    }
}
