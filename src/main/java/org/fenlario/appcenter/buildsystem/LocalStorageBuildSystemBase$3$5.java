package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.message.MessageReply;

/**
 * Done handler for the add-build-app chain. It sends the reply with no error set back to the
 * sender of the message.
 */
class LocalStorageBuildSystemBase$3$5 extends FlowDoneHandler {
    final LocalStorageBuildSystemBase$11 this$1;
    private final AddBuildAppMsg val$msg;
    private final MessageReply val$reply;

    LocalStorageBuildSystemBase$3$5(LocalStorageBuildSystemBase$11 outer, AsyncBackup backup, AsyncBackup[] backups, AddBuildAppMsg addBuildAppMsg, MessageReply messageReply) {
        super(backup, backups);
        this.this$1 = outer;
        this.val$msg = addBuildAppMsg;
        this.val$reply = messageReply;
    }

    public void handle(Map data) {
        this.this$1.buildSystem.bus.reply(this.val$msg, this.val$reply);
    }
}
