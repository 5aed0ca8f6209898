package org.fenlario.routeProtocol;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.protocol.APIAddVRouterNetworksToOspfAreaEvent;
import org.fenlario.header.protocol.APIAddVRouterNetworksToOspfAreaMsg;

/**
 * Shared flow that adds router networks to an OSPF area: the refs are written, then OSPF is
 * applied on the router; a failure removes the refs again.
 */
class RouteProtocolManagerImpl$6 extends ShareFlow {
    private final APIAddVRouterNetworksToOspfAreaEvent evt;
    private final APIAddVRouterNetworksToOspfAreaMsg msg;
    final RouteProtocolManagerImpl impl;

    RouteProtocolManagerImpl$6(RouteProtocolManagerImpl impl, APIAddVRouterNetworksToOspfAreaMsg msg, APIAddVRouterNetworksToOspfAreaEvent event) {
        this.impl = impl;
        this.msg = msg;
        this.evt = event;
    }

    public void setup() {
        flow(new RouteProtocolManagerImpl$6$1(this, this.msg));
        flow(new RouteProtocolManagerImpl$6$2(this, this.msg));
        done(new RouteProtocolManagerImpl$6$3(this, this.msg, new AsyncBackup[0], this.msg, this.evt));
        error(new RouteProtocolManagerImpl$6$4(this, this.msg, new AsyncBackup[0], this.evt));
    }
}
