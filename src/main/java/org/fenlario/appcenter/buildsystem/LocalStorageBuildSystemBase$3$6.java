/*
 * Error handler for the add-build-app workflow. handle copies the failing ErrorCode into the reply
 * it was built with and then sends that reply for the original AddBuildAppMsg over the parent
 * build system's bus.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$3$6 extends FlowErrorHandler {
    final LocalStorageBuildSystemBase$11 parent;
    private final MessageReply reply;
    private final AddBuildAppMsg msg;

    LocalStorageBuildSystemBase$3$6(LocalStorageBuildSystemBase$11 outer, AsyncBackup backup, AsyncBackup[] backups, MessageReply messageReply, AddBuildAppMsg addBuildAppMsg) {
        super(backup, backups);
        this.parent = outer;
        this.reply = messageReply;
        this.msg = addBuildAppMsg;
    }

    public void handle(ErrorCode errCode, Map data) {
        // The error must be set before bus.reply is called, or the requester gets a reply that
        // carries no error.
        this.reply.setError(errCode);
        this.parent.buildSystem.bus.reply(this.msg, this.reply);
    }
}
