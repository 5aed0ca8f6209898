package org.fenlario.routeProtocol;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.protocol.NetworkRouterAreaRefVO;
import org.fenlario.header.protocol.NetworkRouterAreaRefVO_;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;
import org.fenlario.vpc.ha.VpcHaGroupOperator;

/**
 * Maps virtual routers to the router uuid the OSPF network refs are kept under: a router's own
 * uuid, or its HA group's uuid when it is in one, so that both routers of a group find the same
 * networks.
 */
public class OspfRouterProxy {
    @Autowired
    private DatabaseFacade dbf;

    public String getRouterUuidFromVrUuid(String vrUuid) {
        String haUuid = VpcHaGroupOperator.getVpcHaGroupUuid(vrUuid);
        return haUuid == null ? vrUuid : haUuid;
    }

    /**
     * A router uuid that is no virtual router is an HA group's; its master router answers for it.
     */
    public String getVrUuidFromRouterUuid(String routerUuid) {
        if (dbf.findByUuid(routerUuid, VirtualRouterVmVO.class) != null) {
            return routerUuid;
        }
        return VpcHaGroupOperator.getMasterUuidByVpcHaRouterUuid(routerUuid);
    }

    /**
     * The refs of the given L3 networks on the virtual router (or its HA group).
     */
    List<NetworkRouterAreaRefVO> getNetworkRouterAreaRef(List<String> l3Uuids, String vRouterUuid) {
        if (l3Uuids == null || l3Uuids.isEmpty()) {
            return new ArrayList<>();
        }
        return Q.New(NetworkRouterAreaRefVO.class)
                .eq(NetworkRouterAreaRefVO_.vRouterUuid, getRouterUuidFromVrUuid(vRouterUuid))
                .in(NetworkRouterAreaRefVO_.l3NetworkUuid, l3Uuids).list();
    }

    /**
     * All refs the virtual router (or its HA group) has.
     */
    List<NetworkRouterAreaRefVO> getNetworkRouterAreaRef(String vRouterUuid) {
        return Q.New(NetworkRouterAreaRefVO.class)
                .eq(NetworkRouterAreaRefVO_.vRouterUuid, getRouterUuidFromVrUuid(vRouterUuid)).list();
    }
}
