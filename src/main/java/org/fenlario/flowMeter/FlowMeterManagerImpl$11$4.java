/*
 * Done handler for the router-id flow: it copies the router id from the message onto the event and
 * publishes the event on the manager's bus. handle first runs the thread-context aspect's before
 * advice, then passes a closure holding this handler and the data map to the async backup aspect's
 * around advice.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdEvent;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdMsg;

class FlowMeterManagerImpl$11$4 extends FlowDoneHandler {
    FlowMeterManagerImpl$11$4(FlowMeterManagerImpl$11 outerInstance, AsyncBackup backup, AsyncBackup[] backups, APISetFlowMeterRouterIdEvent event, APISetFlowMeterRouterIdMsg msg) {
        super(backup, backups);
        this.outer = outerInstance;
        this.evt = event;
        this.msg = msg;
        // The after advice runs only once outer, evt and msg are assigned, so it sees a fully
        // built handler.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    /**
     * Used only to reach the manager's bus when publishing.
     */
    final FlowMeterManagerImpl$11 outer;
    private final APISetFlowMeterRouterIdEvent evt;
    private final APISetFlowMeterRouterIdMsg msg;

    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        // the body runs inside the async backup aspect
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new FlowMeterManagerImpl$11$4$AjcClosure1(new Object[]{this, data}));
    }

    /**
     * Static so the closure can call it with the handler as an argument; the data map is not read.
     */
    static final void handleBody(FlowMeterManagerImpl$11$4 self, Map data) {
        // The id is taken from the original message, not from the routerId field on the outer
        // flow.
        self.evt.setRouterId(self.msg.getRouterId());
        self.outer.manager.bus.publish(self.evt);
    }
}
