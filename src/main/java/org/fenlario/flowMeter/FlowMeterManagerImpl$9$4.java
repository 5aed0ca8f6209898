/*
 * Reports a failed remove-networks workflow back to the caller. handle applies the thread-context
 * advice, then wraps this handler, the error code and the data map in a closure for the
 * async-backup around advice. The closure's body records the error on the shared API event and
 * publishes that event on the manager's bus.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.flowMeter.APIRemoveVRouterNetworksFromFlowMeterEvent;

class FlowMeterManagerImpl$9$4 extends FlowErrorHandler {
    private final APIRemoveVRouterNetworksFromFlowMeterEvent evt;
    final FlowMeterManagerImpl$9 outer;

    public void handle(ErrorCode err, Map data) {
        // restore the thread context, then run the body inside the async backup advice
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new FlowMeterManagerImpl$9$4$AjcClosure1(new Object[]{this, err, data}));
    }

    FlowMeterManagerImpl$9$4(FlowMeterManagerImpl$9 outer, AsyncBackup backup, AsyncBackup[] backups, APIRemoveVRouterNetworksFromFlowMeterEvent apie) {
        super(backup, backups);
        this.outer = outer;
        this.evt = apie;
        // Runs after both fields are set, so the advice sees a fully built handler.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void handle_aroundBody0(FlowMeterManagerImpl$9$4 self, ErrorCode err, Map data) {
        // The error code is set before publishing so that the event sent on the bus carries it.
        self.evt.setError(err);
        self.outer.manager.bus.publish(self.evt);
    }
}
