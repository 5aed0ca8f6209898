/*
 * Done handler of the add-networks workflow. After the steps finish, it reads back the stored
 * references for the message's networks and virtual router, puts them on the event as inventories
 * and publishes the event. handle first sets the thread context, then passes the body through a
 * closure to the async-backup around advice.
 */
package org.fenlario.routeProtocol;

import java.util.List;
import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.protocol.APIAddVRouterNetworksToOspfAreaEvent;
import org.fenlario.header.protocol.APIAddVRouterNetworksToOspfAreaMsg;
import org.fenlario.header.protocol.NetworkRouterAreaRefInventory;

class RouteProtocolManagerImpl$6$3 extends FlowDoneHandler {
    private final APIAddVRouterNetworksToOspfAreaMsg msg;
    private final APIAddVRouterNetworksToOspfAreaEvent evt;
    final RouteProtocolManagerImpl$6 parent;

    RouteProtocolManagerImpl$6$3(RouteProtocolManagerImpl$6 parent, AsyncBackup backup, AsyncBackup[] backups, APIAddVRouterNetworksToOspfAreaMsg msg, APIAddVRouterNetworksToOspfAreaEvent event) {
        super(backup, backups);
        this.parent = parent;
        this.msg = msg;
        this.evt = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        Map map = data;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        // The closure array is {this, map}, matching the state[1] read in AjcClosure1.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new RouteProtocolManagerImpl$6$3$AjcClosure1(new Object[]{this, map}));
    }

    static final void handle_aroundBody0(RouteProtocolManagerImpl$6$3 self, Map data) {
        // The references are queried again by network uuids and router uuid, not taken from the
        // write step's list, so the event shows whatever this query returns for that pair.
        List vos = self.parent.impl.proxy.getNetworkRouterAreaRef(self.msg.getL3NetworkUuids(), self.msg.getvRouterUuid());
        // Inventories are built from the query result and set on the same event object the
        // workflow was created with, right before it is published.
        self.evt.setInventories(NetworkRouterAreaRefInventory.valueOf(vos));
        self.parent.impl.bus.publish(self.evt);
    }
}
