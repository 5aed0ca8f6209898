/*
 * Error handler for the router-id flow: it puts the flow's error code on the event and publishes
 * the event on the manager's bus. handle runs the thread-context aspect's before advice, then
 * passes a closure holding this handler, the error code and the data map to the async backup
 * aspect's around advice.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdEvent;

class FlowMeterManagerImpl$11$5 extends FlowErrorHandler {
    FlowMeterManagerImpl$11$5(FlowMeterManagerImpl$11 outerInstance, AsyncBackup backup, AsyncBackup[] backups, APISetFlowMeterRouterIdEvent event) {
        super(backup, backups);
        this.outer = outerInstance;
        this.evt = event;
        // The after advice runs last, once outer and evt are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    final FlowMeterManagerImpl$11 outer;
    private final APISetFlowMeterRouterIdEvent evt;

    @Override
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        // the body runs inside the async backup aspect
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new FlowMeterManagerImpl$11$5$AjcClosure1(new Object[]{this, errCode, data}));
    }

    /**
     * The error code is set exactly as received, and the data map is not read. The same event
     * object is published here and by the done handler.
     */
    static final void handleBody(FlowMeterManagerImpl$11$5 self, ErrorCode errCode, Map data) {
        self.evt.setError(errCode);
        self.outer.manager.bus.publish(self.evt);
    }
}
