/*
 * First step of the add-networks-to-OSPF-area workflow. It writes the network/router/area
 * references for the message and keeps the returned list, so rollback can delete exactly those
 * rows.
 */
package org.fenlario.routeProtocol;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.protocol.APIAddVRouterNetworksToOspfAreaMsg;
import org.fenlario.header.protocol.NetworkRouterAreaRefVO;

class RouteProtocolManagerImpl$6$1 implements Flow {
    String __name__;
    List<NetworkRouterAreaRefVO> vos;
    private final APIAddVRouterNetworksToOspfAreaMsg msg;
    final RouteProtocolManagerImpl$6 parent;

    RouteProtocolManagerImpl$6$1(RouteProtocolManagerImpl$6 parent, APIAddVRouterNetworksToOspfAreaMsg msg) {
        this.parent = parent;
        this.msg = msg;
        this.__name__ = "write-ospfnetworks-to-db";
    }

    public void run(FlowTrigger trigger, Map data) {
        // The list is kept before next() is called, so a failure in a later step can still roll
        // these rows back.
        this.vos = this.parent.impl.addNetworksToRouterArea(this.msg);
        trigger.next();
    }

    public void rollback(FlowRollback trigger, Map data) {
        // Rollback deletes nothing if run never stored a list or the list is empty, but it still
        // passes the rollback on.
        if (!(this.vos == null || this.vos.isEmpty())) {
            this.parent.impl.dbf.removeCollection(this.vos, NetworkRouterAreaRefVO.class);
        }
        trigger.rollback();
    }
}
