package org.fenlario.vpc.ha;

import java.util.List;

import org.fenlario.appliancevm.ApplianceVmHaStatus;
import org.fenlario.core.db.Q;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO_;

/**
 * Stand-in for the absent server core: looks up VPC HA groups and their routers.
 */
public class VpcHaGroupOperator {
    /**
     * The HA group of a virtual router, or null when it is in none.
     */
    public static String getVpcHaGroupUuid(String vrUuid) {
        return Q.New(VpcHaGroupVirtualRouterRefVO.class).select(VpcHaGroupVirtualRouterRefVO_.vpcHaRouterUuid)
                .eq(VpcHaGroupVirtualRouterRefVO_.vRouterUuid, vrUuid).findValue();
    }

    /**
     * The routers of an HA group.
     */
    public static List<String> getVpcHaRouterUuids(String haUuid) {
        return Q.New(VpcHaGroupVirtualRouterRefVO.class).select(VpcHaGroupVirtualRouterRefVO_.vRouterUuid)
                .eq(VpcHaGroupVirtualRouterRefVO_.vpcHaRouterUuid, haUuid).listValues();
    }

    /**
     * The master router of an HA group, or null when none is master.
     */
    public static String getMasterUuidByVpcHaRouterUuid(String haUuid) {
        return Q.New(VirtualRouterVmVO.class).select(ResourceVO_.uuid)
                .in(ResourceVO_.uuid, getVpcHaRouterUuids(haUuid))
                .eq(VirtualRouterVmVO_.haStatus, ApplianceVmHaStatus.Master).findValue();
    }
}
