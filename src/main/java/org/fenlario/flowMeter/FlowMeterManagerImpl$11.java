/*
 * Shared flow that sets a flow meter's router id. The constructor resolves the flow router uuid
 * from the message's virtual router uuid. setup chains three steps, then registers a done handler
 * that publishes the event with the message's router id and an error handler that publishes it
 * with the error code.
 */
package org.fenlario.flowMeter;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdEvent;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdMsg;

class FlowMeterManagerImpl$11 extends ShareFlow {
    FlowMeterManagerImpl$11(FlowMeterManagerImpl impl, APISetFlowMeterRouterIdMsg msg, APISetFlowMeterRouterIdEvent event) {
        this.manager = impl;
        this.msg = msg;
        this.evt = event;
        // The lookup runs once, at construction time, which is before setup registers any step.
        this.flowRouterUuid = impl.flowRoute.getFlowRouterUuidFromVrUuid(msg.getvRouterUuid());
    }

    String flowRouterUuid;
    Long routerId = null;

    final FlowMeterManagerImpl manager;
    private final APISetFlowMeterRouterIdMsg msg;
    private final APISetFlowMeterRouterIdEvent evt;

    @Override
    public void setup() {
        flow(new FlowMeterManagerImpl$11$1(this, msg));
        flow(new FlowMeterManagerImpl$11$2(this, msg));
        flow(new FlowMeterManagerImpl$11$3(this, msg));
        // Each handler receives msg as its backup and an empty backup array. Both handlers share
        // evt, so whichever one runs publishes that same event.
        done(new FlowMeterManagerImpl$11$4(this, msg, new AsyncBackup[0], evt, msg));
        error(new FlowMeterManagerImpl$11$5(this, msg, new AsyncBackup[0], evt));
    }
}
