package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatusEvent;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * First connect flow: marks the server Connecting. A failed connect ends in the error handler,
 * which marks it Disconnected, so this step has nothing to undo.
 */
class BaremetalPxeServerBase$1$1$1 extends NoRollbackFlow {
    String __name__ = "change-baremetal-pxeserver-status-to-connecting";

    final BaremetalPxeServerBase$1$1 outer;

    private final ConnectBaremetalPxeServerMsg msg;

    BaremetalPxeServerBase$1$1$1(BaremetalPxeServerBase$1$1 outer, ConnectBaremetalPxeServerMsg msg) {
        super();
        this.outer = outer;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        outer.outer.outer.changeConnectionState(BaremetalPxeServerStatusEvent.connecting);
        BaremetalPxeServerBase.logger.debug(String.format("connecting baremetal pxeserver[uuid:%s]", msg.getUuid()));
        trigger.next();
    }
}
