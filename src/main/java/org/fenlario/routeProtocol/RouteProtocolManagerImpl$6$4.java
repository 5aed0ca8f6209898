/*
 * Error step of the shared add-networks flow: RouteProtocolManagerImpl$6 registers it with
 * error(), and when the chain fails it sets the error code on the add event and publishes that
 * event on the manager's bus. Aspect calls set the thread context before handling and wrap the
 * body in AsyncBackupAspect's around advice.
 */
package org.fenlario.routeProtocol;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.protocol.APIAddVRouterNetworksToOspfAreaEvent;

/**
 * Error handler of the add-networks chain: after the rollbacks it publishes the event with the
 * error.
 */
class RouteProtocolManagerImpl$6$4 extends FlowErrorHandler {
    private final APIAddVRouterNetworksToOspfAreaEvent evt;
    /**
     * Reaches the manager through parent.impl, whose package-private bus field is used for
     * publishing.
     */
    final RouteProtocolManagerImpl$6 parent;

    RouteProtocolManagerImpl$6$4(RouteProtocolManagerImpl$6 parent, AsyncBackup backup, AsyncBackup[] backups, APIAddVRouterNetworksToOspfAreaEvent event) {
        super(backup, backups);
        this.parent = parent;
        this.evt = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new RouteProtocolManagerImpl$6$4$AjcClosure1(new Object[]{this, errCode, data}));
    }

    static final void handle_aroundBody0(RouteProtocolManagerImpl$6$4 self, ErrorCode errCode, Map data) {
        // data is not read; only the error code reaches the caller.
        self.evt.setError(errCode);
        self.parent.impl.bus.publish(self.evt);
    }
}
