/*
 * Builds the workflow that removes virtual router networks from a flow meter. setup registers two
 * flows, in this order: one built from the request message, then one given only this flow. It then
 * attaches a done handler and an error handler, and both publish the same API event.
 */
package org.fenlario.flowMeter;

import java.util.List;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.flowMeter.APIRemoveVRouterNetworksFromFlowMeterEvent;
import org.fenlario.header.flowMeter.APIRemoveVRouterNetworksFromFlowMeterMsg;

class FlowMeterManagerImpl$9 extends ShareFlow {
    private final APIRemoveVRouterNetworksFromFlowMeterMsg msg;
    List<String> virtualRouterUuids;
    private final APIRemoveVRouterNetworksFromFlowMeterEvent evt;
    final FlowMeterManagerImpl manager;

    FlowMeterManagerImpl$9(FlowMeterManagerImpl manager, APIRemoveVRouterNetworksFromFlowMeterMsg apirm, APIRemoveVRouterNetworksFromFlowMeterEvent apire) {
        this.manager = manager;
        this.msg = apirm;
        this.evt = apire;
    }

    public void setup() {
        flow(new RemoveNetworkRefsFlow(this, this.msg));
        flow(new ApplyRemoveToBackendFlow(this));
        // The request message is passed as the handler's async backup, with an empty array for
        // further backups; the error handler below is built the same way.
        done(new FlowMeterManagerImpl$9$3(this, this.msg, new AsyncBackup[0], this.evt));
        error(new FlowMeterManagerImpl$9$4(this, this.msg, new AsyncBackup[0], this.evt));
    }
}
