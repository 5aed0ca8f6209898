/*
 * Workflow that sets a virtual router's router id. setup chains a write step and a backend-apply
 * step, then registers a done handler and the error handler RouteProtocolManagerImpl$4$4. All of
 * them share the same request message and reply event.
 */
package org.fenlario.routeProtocol;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.protocol.APISetVRouterRouterIdEvent;
import org.fenlario.header.protocol.APISetVRouterRouterIdMsg;

class RouteProtocolManagerImpl$4 extends ShareFlow {
    private final APISetVRouterRouterIdEvent evt;
    private final APISetVRouterRouterIdMsg msg;
    final RouteProtocolManagerImpl manager;
    String routerId = null;

    RouteProtocolManagerImpl$4(RouteProtocolManagerImpl impl, APISetVRouterRouterIdMsg msg, APISetVRouterRouterIdEvent event) {
        this.manager = impl;
        this.msg = msg;
        this.evt = event;
    }

    public void setup() {
        flow(new WriteRouterIdFlow(this, this.msg));
        flow(new ApplyBackendFlow(this, this.msg));
        // The message is passed both as the AsyncBackup argument and as the request, with an empty
        // backup array; the error handler below is built the same way.
        done(new RouterIdEventDone(this, this.msg, new AsyncBackup[0], this.evt, this.msg));
        error(new RouteProtocolManagerImpl$4$4(this, this.msg, new AsyncBackup[0], this.evt));
    }
}
