/*
 * Builds the workflow that adds networks to a flow meter router. The networks are first written to
 * the database and then applied to the backend for flowRouterUuid, and the done and error handlers
 * each publish the event. The order of the flow calls sets the run order, so the rows exist before
 * the apply runs, and the write step's rollback can remove them.
 */
package org.fenlario.flowMeter;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.flowMeter.APIAddVRouterNetworksToFlowMeterEvent;
import org.fenlario.header.flowMeter.APIAddVRouterNetworksToFlowMeterMsg;

class AddVRouterNetworksShareFlow extends ShareFlow {
    final FlowMeterManagerImpl manager;
    private final APIAddVRouterNetworksToFlowMeterMsg msg;
    private final String flowRouterUuid;
    private final APIAddVRouterNetworksToFlowMeterEvent event;

    AddVRouterNetworksShareFlow(FlowMeterManagerImpl manager, APIAddVRouterNetworksToFlowMeterMsg msg, String flowRouterUuid, APIAddVRouterNetworksToFlowMeterEvent event) {
        super();
        this.manager = manager;
        this.msg = msg;
        this.flowRouterUuid = flowRouterUuid;
        this.event = event;
    }

    @Override
    public void setup() {
        flow(new WriteFlowNetworksToDbFlow(this, msg));
        flow(new ApplyToBackendFlow(this, flowRouterUuid));
        // Both handlers receive the same event, so whichever one runs fills it and publishes it.
        done(new AddNetworksDoneHandler(this, msg,new AsyncBackup[0], msg, flowRouterUuid, event));
        error(new AddNetworksErrorHandler(this, msg,new AsyncBackup[0], event));
    }
}
