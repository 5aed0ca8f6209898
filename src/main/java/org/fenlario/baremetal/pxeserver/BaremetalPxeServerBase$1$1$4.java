/*
 * Runs once the connect flows have finished without error. It sets the status through
 * changeConnectionState, which writes only on a real change, and hands the server uuid to the ping
 * tracker. It then logs, answers the connect message and calls next() on the sync chain.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatusEvent;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;

/**
 * Connect done: marks the server Connected, has the tracker ping it, replies, then frees the
 * connect queue.
 */
class BaremetalPxeServerBase$1$1$4 extends FlowDoneHandler {
    final BaremetalPxeServerBase$1$1 outer;

    private final ConnectBaremetalPxeServerReply reply;

    private final ConnectBaremetalPxeServerMsg msg;

    private final SyncTaskChain chain;

    BaremetalPxeServerBase$1$1$4(BaremetalPxeServerBase$1$1 outer, AsyncBackup backup, AsyncBackup[] backups,
            ConnectBaremetalPxeServerReply reply, ConnectBaremetalPxeServerMsg msg, SyncTaskChain chain) {
        super(backup, backups);
        this.outer = outer;
        this.reply = reply;
        this.msg = msg;
        this.chain = chain;
    }

    @Override
    public void handle(Map data) {
        BaremetalPxeServerBase base = outer.outer.outer;
        base.changeConnectionState(BaremetalPxeServerStatusEvent.connected);
        base.tracker.track(msg.getUuid());
        BaremetalPxeServerBase.logger.debug(String.format("successfully connected baremetal pxeserver[uuid:%s]", msg.getUuid()));
        base.bus.reply(msg, reply);
        // next() comes last, after the reply, so the following task in the same chain starts only
        // once this connect has answered; without it that task would not be started from here.
        chain.next();
    }
}
