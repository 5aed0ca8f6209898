/*
 * Runs when a connect flow fails. It moves the status to Disconnected and still hands the uuid to
 * the ping tracker. It then logs the error code, puts that code on the reply, answers the connect
 * message and releases the sync chain with next().
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatusEvent;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Connect failed: marks the server Disconnected and replies with the error. The tracker keeps
 * pinging it, so it is reconnected once its agent answers; then the connect queue is freed.
 */
class BaremetalPxeServerBase$1$1$5 extends FlowErrorHandler {
    final BaremetalPxeServerBase$1$1 outer;

    private final ConnectBaremetalPxeServerMsg msg;

    private final ConnectBaremetalPxeServerReply reply;

    private final SyncTaskChain chain;

    BaremetalPxeServerBase$1$1$5(BaremetalPxeServerBase$1$1 outer, AsyncBackup backup, AsyncBackup[] backups,
            ConnectBaremetalPxeServerMsg msg, ConnectBaremetalPxeServerReply reply, SyncTaskChain chain) {
        super(backup, backups);
        this.outer = outer;
        this.msg = msg;
        this.reply = reply;
        this.chain = chain;
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        BaremetalPxeServerBase base = outer.outer.outer;
        base.changeConnectionState(BaremetalPxeServerStatusEvent.disconnected);
        // The uuid is tracked on this failure path as well as in the done handler, so a server
        // that failed to connect is still handed to the tracker.
        base.tracker.track(msg.getUuid());
        BaremetalPxeServerBase.logger.error(String.format("failed to connect baremetal pxeserver[uuid:%s]: %s", msg.getUuid(), errCode));
        reply.setError(errCode);
        base.bus.reply(msg, reply);
        // The done and error handlers both end with next(), so the chain is released once,
        // whichever way the connect ends.
        chain.next();
    }
}
