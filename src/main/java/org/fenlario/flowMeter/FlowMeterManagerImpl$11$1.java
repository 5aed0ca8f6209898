/*
 * Workflow step named prepare-flowRouter: makes sure a FlowRouterVO row exists for the parent's
 * flowRouterUuid before the router id is written.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdMsg;
import org.fenlario.header.flowMeter.FlowMeterConstants;
import org.fenlario.header.flowMeter.FlowRouterVO;
import org.fenlario.header.vpc.VpcRouterVmVO;

class FlowMeterManagerImpl$11$1 implements Flow {
    String __name__ = "prepare-flowRouter";
    final FlowMeterManagerImpl$11 parent;
    private final APISetFlowMeterRouterIdMsg msg;

    FlowMeterManagerImpl$11$1(FlowMeterManagerImpl$11 parent, APISetFlowMeterRouterIdMsg msg) {
        this.parent = parent;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        FlowRouterVO flowVO = (FlowRouterVO) this.parent.manager.dbf.findByUuid(this.parent.flowRouterUuid, FlowRouterVO.class);
        // Only a missing row is created; an existing one is reused untouched, whatever its type.
        if (flowVO == null) {
            flowVO = new FlowRouterVO();
            flowVO.setUuid(this.parent.flowRouterUuid);
            VpcRouterVmVO vpcVo = (VpcRouterVmVO) this.parent.manager.dbf.findByUuid(this.msg.getvRouterUuid(), VpcRouterVmVO.class);
            // The type is set to ha only when the virtual router record exists and has HA enabled;
            // otherwise setType is not called.
            if (vpcVo != null && vpcVo.isHaEnabled()) {
                flowVO.setType(FlowMeterConstants.ROUTE_TYPE.ha);
            }
            this.parent.manager.dbf.persist(flowVO);
        }
        trigger.next();
    }

    public void rollback(FlowRollback trigger, Map data) {
        // Nothing is undone here, so a row persisted by run remains after a later step fails.
        trigger.rollback();
    }
}
