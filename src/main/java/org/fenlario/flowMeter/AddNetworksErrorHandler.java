/*
 * Ends the add-networks workflow on failure by setting the error code on the shared event and
 * publishing it on the manager's bus. handle first sets the thread context, then wraps the body in
 * a closure for the async-backup aspect's around advice, and that closure calls
 * handle_aroundBody0.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.flowMeter.APIAddVRouterNetworksToFlowMeterEvent;

class AddNetworksErrorHandler extends FlowErrorHandler {
    final AddVRouterNetworksShareFlow owner;
    private final APIAddVRouterNetworksToFlowMeterEvent event;

    AddNetworksErrorHandler(AddVRouterNetworksShareFlow owner, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, APIAddVRouterNetworksToFlowMeterEvent event) {
        super(asyncBackup, asyncBackups);
        this.owner = owner;
        this.event = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        // The order {this, errCode, data} must match AddNetworksErrorHandlerClosure1, which reads
        // errCode at index 1 and data at index 2.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new AddNetworksErrorHandlerClosure1(new Object[]{this, errCode, data}));
    }


    /**
     * The data map is passed in but not read; only the error code reaches the event.
     */
    static final void handle_aroundBody0(AddNetworksErrorHandler handler, ErrorCode errCode, Map data) {
        handler.event.setError(errCode);
        handler.owner.manager.bus.publish(handler.event);
    }

}
