/*
 * Workflow step, with no rollback, that asks the manager's flow route to apply the configuration
 * of one router. It passes a completion that advances or fails the trigger.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class ApplyToBackendFlow extends NoRollbackFlow {
    String __name__ = "apply-to-backend";

    final AddVRouterNetworksShareFlow owner;
    private final String flowRouterUuid;

    ApplyToBackendFlow(AddVRouterNetworksShareFlow owner, String flowRouterUuid) {
        super();
        this.owner = owner;
        this.flowRouterUuid = flowRouterUuid;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // run returns without touching the trigger; only the completion moves it, once the apply
        // finishes.
        owner.manager.flowRoute.apply(flowRouterUuid,new ApplyToBackendCompletion(this,trigger,new AsyncBackup[0],trigger));
    }
}
