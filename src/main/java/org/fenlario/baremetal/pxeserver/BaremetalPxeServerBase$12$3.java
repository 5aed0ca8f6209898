/*
 * Delete step that moves the server status to Disconnected through changeConnectionState, which
 * writes nothing when the row already has that status. It then logs at debug level and lets the
 * chain go on.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatusEvent;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Third delete step: marks the stopped server Disconnected while its caches and rows go.
 */
class BaremetalPxeServerBase$12$3 extends NoRollbackFlow {
    String __name__ = "change-baremetal-pxeserver-status-to-disconnected";

    final BaremetalPxeServerBase$12 task;

    private final DeleteBaremetalPxeServerMsg msg;

    BaremetalPxeServerBase$12$3(BaremetalPxeServerBase$12 task, DeleteBaremetalPxeServerMsg msg) {
        super();
        this.task = task;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        // The status change acts on the base's own row; the delete message is used only for the
        // uuid in the log line.
        task.base.changeConnectionState(BaremetalPxeServerStatusEvent.disconnected);
        BaremetalPxeServerBase.logger.debug(String.format("baremetal pxeserver[uuid:%s] is disconnected to be deleted", msg.getUuid()));
        trigger.next();
    }
}
