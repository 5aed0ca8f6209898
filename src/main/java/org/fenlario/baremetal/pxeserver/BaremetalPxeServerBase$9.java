/*
 * Turns the PXE server's answer to a delete-terminal-proxy REST call into the reply for the
 * waiting DeleteBaremetalTerminalProxyMsg. It has the same form as the create-terminal-proxy
 * callback: fail and success fill the reply passed in at construction and send it, with no aspects
 * around them.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.Platform;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalTerminalProxyMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalTerminalProxyReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

/**
 * Callback for the delete-terminal-proxy REST call to the PXE server. Every path ends in exactly one
 * bus reply to msg, on success and on failure.
 */
class BaremetalPxeServerBase$9 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.DeleteBmTerminalProxyRsp> {
    final BaremetalPxeServerBase server;
    private final DeleteBaremetalTerminalProxyReply reply;
    private final DeleteBaremetalTerminalProxyMsg msg;

    BaremetalPxeServerBase$9(BaremetalPxeServerBase baremetalPxeServerBase, AsyncBackup x0, AsyncBackup x1[], DeleteBaremetalTerminalProxyReply reply, DeleteBaremetalTerminalProxyMsg msg) {
        super(x0, x1);
        this.server = baremetalPxeServerBase;
        this.reply = reply;
        this.msg = msg;
    }

    @Override
    public void fail(ErrorCode err) {
        // A transport or call failure is reported with its own error, unchanged.
        reply.setError(err);
        server.bus.reply(msg, reply);
    }

    @Override
    public void success(BaremetalPxeServerCommands.DeleteBmTerminalProxyRsp ret) {
        // The agent answered but reported failure, so the reply gets an operr naming this PXE
        // server; a true flag only logs.
        if (!ret.success) {
            reply.setError(Platform.operr("failed to delete bm instance terminal proxy on baremetal pxeserver[uuid:%s]", server.self.getUuid()));
        } else {
            BaremetalPxeServerBase.logger.info(String.format("successfully deleted bm instance terminal proxy on baremetal pxeserver[uuid:%s]", server.self.getUuid()));
        }
        // One send covers both branches, so the message is always answered.
        server.bus.reply(msg, reply);
    }

    @Override
    public Class<BaremetalPxeServerCommands.DeleteBmTerminalProxyRsp> getReturnClass() {
        // Gives the REST layer the class to parse the JSON answer into.
        return BaremetalPxeServerCommands.DeleteBmTerminalProxyRsp.class;
    }
}
