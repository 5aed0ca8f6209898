/*
 * Error handler for the create-app flow chain: it puts the error that stopped the chain into the
 * prepared reply and sends the reply back to the request, so the caller gets a reply on failure as
 * well as on success.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateBuildApplicationReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$1$6
extends FlowErrorHandler {
    final LocalStorageBuildSystemBase$5 outer;
    private final CreateBuildApplicationReply sreply;
    private final CreateBuildAppMsg msg;

    LocalStorageBuildSystemBase$1$6(LocalStorageBuildSystemBase$5 outer, AsyncBackup backup, AsyncBackup[] backups, CreateBuildApplicationReply reply, CreateBuildAppMsg msg) {
        super(backup, backups);
        this.outer = outer;
        this.sreply = reply;
        this.msg = msg;
    }

    public void handle(ErrorCode errorCode, Map data) {
        // This handler sets no app inventory, only the error.
        this.sreply.setError(errorCode);
        this.outer.buildSystem.bus.reply(this.msg, this.sreply);
    }
}
