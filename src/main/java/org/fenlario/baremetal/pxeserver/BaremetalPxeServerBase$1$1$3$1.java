/*
 * Handles the agent's answer to the init command that the third connect flow posts. A transport
 * error, or an answer with success false, fails the trigger. Any other answer writes the reported
 * total and available capacity to the server row, then moves the trigger on.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.Platform;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

/**
 * Callback of the agent set-up: on success the capacity is stored and the connect chain moves on;
 * an unreachable agent or one that reports failure fails it.
 */
class BaremetalPxeServerBase$1$1$3$1 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.InitRsp> {
    final BaremetalPxeServerBase$1$1$3 outer;

    private final FlowTrigger trigger;

    BaremetalPxeServerBase$1$1$3$1(BaremetalPxeServerBase$1$1$3 outer, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
    }

    @Override
    public void fail(ErrorCode err) {
        trigger.fail(err);
    }

    @Override
    public void success(BaremetalPxeServerCommands.InitRsp ret) {
        // outer.outer.outer.outer climbs through $1$1$3, $1$1 and $1 to the server object, whose
        // self and updateCapacity are used here.
        BaremetalPxeServerBase base = outer.outer.outer.outer;
        if (!ret.success) {
            trigger.fail(Platform.operr("unable to connect to baremetal pxeserver[uuid:%s], because %s", base.self.getUuid(), ret.error));
            return;
        }
        // Capacity is stored and self refreshed before next(), so the flows that follow read the
        // new values.
        base.updateCapacity(ret.totalCapacity, ret.availableCapacity);
        trigger.next();
    }

    @Override
    public Class<BaremetalPxeServerCommands.InitRsp> getReturnClass() {
        return BaremetalPxeServerCommands.InitRsp.class;
    }
}
