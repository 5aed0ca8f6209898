/*
 * Workflow step apply-to-backend, with no rollback: pushes the router id to the backend through
 * flowRoute.apply unless it already matches.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdMsg;

class FlowMeterManagerImpl$11$3 extends NoRollbackFlow {
    String __name__ = "apply-to-backend";
    final FlowMeterManagerImpl$11 parent;
    private final APISetFlowMeterRouterIdMsg msg;

    FlowMeterManagerImpl$11$3(FlowMeterManagerImpl$11 parent, APISetFlowMeterRouterIdMsg msg) {
        this.parent = parent;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        // parent.routerId holds the id that write-router-id-to-db read before writing; an equal
        // requested id means nothing new to apply, so the backend call is skipped.
        if (this.msg.getRouterId().equals(this.parent.routerId)) {
            trigger.next();
        } else {
            this.parent.manager.flowRoute.apply(this.parent.flowRouterUuid, new FlowMeterManagerImpl$11$3$1(this, trigger, new AsyncBackup[0], trigger));
        }
    }
}
