/*
 * Success handler for the create-app flow chain: it puts an inventory of the shared app into the
 * prepared reply and sends that reply back to the request.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateBuildApplicationReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class LocalStorageBuildSystemBase$1$5
extends FlowDoneHandler {
    final LocalStorageBuildSystemBase$5 outer;
    private final CreateBuildApplicationReply sreply;
    private final CreateBuildAppMsg msg;

    LocalStorageBuildSystemBase$1$5(LocalStorageBuildSystemBase$5 outer, AsyncBackup backup, AsyncBackup[] backups, CreateBuildApplicationReply reply, CreateBuildAppMsg msg) {
        super(backup, backups);
        this.outer = outer;
        this.sreply = reply;
        this.msg = msg;
    }

    public void handle(Map data) {
        // Reads outer.app when the chain finishes, so it includes any refresh made by the
        // database-update flow.
        this.sreply.setApp(BuildApplicationInventory.valueOf(this.outer.app));
        this.outer.buildSystem.bus.reply(this.msg, this.sreply);
    }
}
