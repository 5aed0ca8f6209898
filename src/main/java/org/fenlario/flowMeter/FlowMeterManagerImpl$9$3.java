/*
 * Publishes the API event once the remove-networks workflow completes successfully. handle first
 * applies the thread-context advice. It then wraps this handler and the result map in a closure
 * for the async-backup around advice. That advice reaches handle_aroundBody0, which publishes the
 * stored event on the manager's bus.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.flowMeter.APIRemoveVRouterNetworksFromFlowMeterEvent;

class FlowMeterManagerImpl$9$3 extends FlowDoneHandler {
    private final APIRemoveVRouterNetworksFromFlowMeterEvent evt;
    final FlowMeterManagerImpl$9 outer;

    public void handle(Map data) {
        // restore the thread context, then run the body inside the async backup advice
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new FlowMeterManagerImpl$9$3$AjcClosure1(new Object[]{this, data}));
    }

    FlowMeterManagerImpl$9$3(FlowMeterManagerImpl$9 outer, AsyncBackup backup, AsyncBackup[] backups, APIRemoveVRouterNetworksFromFlowMeterEvent apie) {
        super(backup, backups);
        this.outer = outer;
        this.evt = apie;
        // The thread-context after advice runs last in the constructor, once the outer flow and
        // the event are both assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void handle_aroundBody0(FlowMeterManagerImpl$9$3 self, Map data) {
        // The data map is not read here, and no error is set on the event before it is published.
        self.outer.manager.bus.publish(self.evt);
    }
}
