/*
 * Error handler for the flow meter deletion chain. When a step fails, it sets a
 * DELETE_RESOURCE_ERROR on the delete event and publishes the event. handle sets the thread
 * context and runs handleError inside AsyncBackupAspect's around advice through
 * FlowMeterBase$6$AjcClosure1.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.flowMeter.APIDeleteFlowMeterEvent;

class FlowMeterBase$6 extends FlowErrorHandler {
    final FlowMeterBase base;
    private final APIDeleteFlowMeterEvent evt;

    FlowMeterBase$6(FlowMeterBase base, AsyncBackup backup, AsyncBackup[] backups, APIDeleteFlowMeterEvent evt) {
        super(backup, backups);
        this.base = base;
        this.evt = evt;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new FlowMeterBase$6$AjcClosure1(new Object[]{this, errCode, data}));
    }

    static final void handleError(FlowMeterBase$6 handler, ErrorCode errCode, Map data) {
        // The new error reuses the failing step's details and keeps the original ErrorCode as its
        // cause, so the step's own reason stays attached to the error the caller receives.
        handler.evt.setError(Platform.err(SysErrors.DELETE_RESOURCE_ERROR, errCode.getDetails()).withCause(errCode));
        handler.base.bus.publish(handler.evt);
    }
}
