package org.fenlario.vpc.ha;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * Stand-in for the absent server core: a virtual router's membership of a VPC HA group.
 */
@Entity
@Table
public class VpcHaGroupVirtualRouterRefVO extends ResourceVO {
    @Column
    private String vpcHaRouterUuid;
    @Column
    private String vRouterUuid;

    public String getVpcHaRouterUuid() {
        return vpcHaRouterUuid;
    }

    public void setVpcHaRouterUuid(String vpcHaRouterUuid) {
        this.vpcHaRouterUuid = vpcHaRouterUuid;
    }

    public String getvRouterUuid() {
        return vRouterUuid;
    }

    public void setvRouterUuid(String vRouterUuid) {
        this.vRouterUuid = vRouterUuid;
    }
}
