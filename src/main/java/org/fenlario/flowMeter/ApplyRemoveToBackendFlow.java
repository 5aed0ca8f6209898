/*
 * Workflow step that sends a refresh message for the routers whose network references were
 * removed. The reply handling is left to ApplyRemoveToBackendCallBack.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class ApplyRemoveToBackendFlow extends NoRollbackFlow {
    String __name__ = "apply-to-backend";
    final FlowMeterManagerImpl$9 owner;

    ApplyRemoveToBackendFlow(FlowMeterManagerImpl$9 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        RefreshFlowMeterMsg rmsg = new RefreshFlowMeterMsg();
        rmsg.setvFlowRouterUuids(owner.virtualRouterUuids);
        // Routes by the first router uuid. get(0) throws IndexOutOfBoundsException on an empty
        // list, so RemoveNetworkRefsFlow must have found at least one router.
        owner.manager.bus.makeTargetServiceIdByResourceUuid(rmsg, "flowMeter", owner.virtualRouterUuids.get(0));
        owner.manager.bus.send(rmsg, new ApplyRemoveToBackendCallBack(this, trigger, new AsyncBackup[0], trigger));
    }
}
