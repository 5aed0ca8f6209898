package org.fenlario.flowMeter;

import java.util.Map;
import java.util.Objects;

import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdMsg;

/**
 * Workflow step write-router-id-to-db: saves the current system id in parent.routerId, writes the
 * requested one when it differs, and restores the saved value on rollback.
 */
class FlowMeterManagerImpl$11$2 implements Flow {
    String __name__ = "write-router-id-to-db";
    final FlowMeterManagerImpl$11 parent;
    private final APISetFlowMeterRouterIdMsg msg;

    FlowMeterManagerImpl$11$2(FlowMeterManagerImpl$11 parent, APISetFlowMeterRouterIdMsg msg) {
        this.parent = parent;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        this.parent.routerId = this.parent.manager.GetSystemId(this.parent.flowRouterUuid);
        // Objects.equals tolerates nulls; a stored 5 and a requested 7 lead to a write, equal
        // values skip it, and parent.routerId keeps the old value either way.
        if (!Objects.equals(this.parent.routerId, this.msg.getRouterId())) {
            this.parent.manager.setSystemId(this.parent.flowRouterUuid, this.msg.getRouterId());
        }
        trigger.next();
    }

    public void rollback(FlowRollback trigger, Map data) {
        // With no earlier id there is nothing to restore, so a value written by run stays.
        if (this.parent.routerId != null) {
            this.parent.manager.setSystemId(this.parent.flowRouterUuid, this.parent.routerId);
        }
        trigger.rollback();
    }
}
