/*
 * Handles a failed chassis deletion by turning the flow's error into a resource-deletion error and
 * publishing the pending API event. handle() first applies the thread-context advice, then hands a
 * closure to the async backup advice, and that closure calls handle_aroundBody0 to do the actual
 * work.
 */
package org.fenlario.baremetal.chassis;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.APIDeleteBaremetalChassisEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;

class BaremetalChassisManagerImpl$7 extends FlowErrorHandler {

    /**
     * The manager whose message bus publishes the event.
     */
    final BaremetalChassisManagerImpl manager;

    private final APIDeleteBaremetalChassisEvent evt;

    BaremetalChassisManagerImpl$7(BaremetalChassisManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIDeleteBaremetalChassisEvent evt) 
{
        super(backup, backups);
        this.manager = manager;
        this.evt = evt;
        // Applies the thread-context advice to the finished handler, only after both fields are
        // set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(final ErrorCode errCode, final Map datas) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new BaremetalChassisManagerImpl$7$AjcClosure1(new Object[] { this, errCode, datas }));
    }

    // Body of handle(), run inside the async backup advice
    static final void handle_aroundBody0(BaremetalChassisManagerImpl$7 handler, ErrorCode errCode, Map datas) {
        // The new error takes errCode's details as its own and keeps errCode as its cause, so the
        // original failure stays reachable from the published event.
        handler.evt.setError(Platform.err(SysErrors.DELETE_RESOURCE_ERROR, errCode.getDetails()).withCause(errCode));
        handler.manager.bus.publish(handler.evt);
    }

}
