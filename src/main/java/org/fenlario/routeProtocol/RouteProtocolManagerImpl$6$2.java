/*
 * Non-rollback step that asks the OSPF backend to apply the configuration of the message's virtual
 * router. The step ends only when the backend calls back the completion, which then advances or
 * fails the trigger.
 */
package org.fenlario.routeProtocol;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.protocol.APIAddVRouterNetworksToOspfAreaMsg;

class RouteProtocolManagerImpl$6$2 extends NoRollbackFlow {
    private final APIAddVRouterNetworksToOspfAreaMsg msg;
    String __name__ = "apply-to-backend";
    final RouteProtocolManagerImpl$6 parent;

    RouteProtocolManagerImpl$6$2(RouteProtocolManagerImpl$6 parent, APIAddVRouterNetworksToOspfAreaMsg msg) {
        this.parent = parent;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        // run returns without touching the trigger; the completion calls next or fail later, and
        // the trigger doubles as its AsyncBackup.
        this.parent.impl.ospfBackend.applyOspf(this.msg.getvRouterUuid(), new RouteProtocolManagerImpl$6$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
