/*
 * Error handler of the router-id workflow. It writes the failure's error code onto the pending
 * APISetVRouterRouterIdEvent and publishes that event on the manager's bus. handle first sets the
 * thread context. It then hands the body, handle_aroundBody0, to the async-backup around advice
 * through a closure that holds the handler, the code and the data map.
 */
package org.fenlario.routeProtocol;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.protocol.APISetVRouterRouterIdEvent;

class RouteProtocolManagerImpl$4$4 extends FlowErrorHandler {
    private final APISetVRouterRouterIdEvent evt;
    final RouteProtocolManagerImpl$4 parent;

    RouteProtocolManagerImpl$4$4(RouteProtocolManagerImpl$4 parent, AsyncBackup backup, AsyncBackup[] backups, APISetVRouterRouterIdEvent event) {
        super(backup, backups);
        this.parent = parent;
        this.evt = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        ErrorCode errorCode = errCode;
        Map map = data;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        // The array order (handler, code, map) must match the indices the closure reads: state[1]
        // is cast to ErrorCode and state[2] to Map, so reordering breaks the casts.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new RouteProtocolManagerImpl$4$4$AjcClosure1(new Object[]{this, errorCode, map}));
    }

    static final void handle_aroundBody0(RouteProtocolManagerImpl$4$4 self, ErrorCode errCode, Map data) {
        // The data map is not read; only the error code goes onto the event, and the event object
        // is the one the workflow was built with.
        self.evt.setError(errCode);
        self.parent.manager.bus.publish(self.evt);
    }
}
