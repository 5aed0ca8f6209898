package org.fenlario.header.vpc;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.appliancevm.ApplianceVmHaStatus;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;

/**
 * Stand-in for the absent server core: a virtual router that serves a VPC.
 */
@Entity
@Table
public class VpcRouterVmVO extends VirtualRouterVmVO {
    /**
     * A VPC router in an HA group is master or backup there.
     */
    public boolean isHaEnabled() {
        return getHaStatus() != null && getHaStatus() != ApplianceVmHaStatus.NoHa;
    }
}
