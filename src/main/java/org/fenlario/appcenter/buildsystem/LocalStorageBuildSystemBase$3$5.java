/*
 * Done handler for the add-build-app workflow. When handle is called, it sends the reply it was
 * built with for the original AddBuildAppMsg over the parent build system's bus, leaving the reply
 * unchanged.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$3$5 extends FlowDoneHandler {
    final LocalStorageBuildSystemBase$11 parent;
    private final AddBuildAppMsg msg;
    private final MessageReply reply;

    LocalStorageBuildSystemBase$3$5(LocalStorageBuildSystemBase$11 outer, AsyncBackup backup, AsyncBackup[] backups, AddBuildAppMsg addBuildAppMsg, MessageReply messageReply) {
        super(backup, backups);
        this.parent = outer;
        this.msg = addBuildAppMsg;
        this.reply = messageReply;
    }

    public void handle(Map data) {
        this.parent.buildSystem.bus.reply(this.msg, this.reply);
    }
}
