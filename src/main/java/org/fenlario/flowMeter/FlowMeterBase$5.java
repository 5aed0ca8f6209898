/*
 * Done handler for the flow meter deletion chain. Once the chain finishes, it starts the
 * deletion.cleanup cascade for the same issuer and inventory list, then publishes the delete
 * event. handle sets the thread context and runs cleanup inside AsyncBackupAspect's around advice
 * through FlowMeterBase$5$AjcClosure1.
 */
package org.fenlario.flowMeter;

import java.util.List;
import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NopeCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.flowMeter.APIDeleteFlowMeterEvent;

class FlowMeterBase$5 extends FlowDoneHandler {
    final FlowMeterBase base;
    private final String issuer;
    private final List ctx;
    private final APIDeleteFlowMeterEvent evt;

    FlowMeterBase$5(FlowMeterBase base, AsyncBackup backup, AsyncBackup[] backups, String issuer, List ctx, APIDeleteFlowMeterEvent evt) {
        super(backup, backups);
        this.base = base;
        this.issuer = issuer;
        this.ctx = ctx;
        this.evt = evt;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new FlowMeterBase$5$AjcClosure1(new Object[]{this, data}));
    }

    /**
     * The cleanup cascade gets a NopeCompletion, and the event is published right after the call,
     * so nothing from the cleanup result reaches the event the caller receives.
     */
    static final void cleanup(FlowMeterBase$5 handler, Map data) {
        handler.base.casf.asyncCascadeFull("deletion.cleanup", handler.issuer, handler.ctx, new NopeCompletion());
        handler.base.bus.publish(handler.evt);
    }
}
