/*
 * A persisted row linking one L3 network of a router to an OSPF area; addNetworksToRouterArea
 * writes these rows and deleting an area removes all of its rows in bulk, with queries filtering
 * through the matching metamodel fields.
 */
package org.fenlario.header.protocol;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * Puts one L3 network of a virtual router into an OSPF area.
 */
@Entity
@Table
public class NetworkRouterAreaRefVO extends ResourceVO {
    @Column
    private String routerAreaUuid;
    /**
     * Router uuid as OspfRouterProxy maps it: the HA group's uuid for a router in a group.
     */
    @Column
    private String vRouterUuid;
    @Column
    private String l3NetworkUuid;

    public String getRouterAreaUuid() {
        return routerAreaUuid;
    }

    public void setRouterAreaUuid(String routerAreaUuid) {
        this.routerAreaUuid = routerAreaUuid;
    }

    public String getvRouterUuid() {
        return vRouterUuid;
    }

    public void setvRouterUuid(String vRouterUuid) {
        this.vRouterUuid = vRouterUuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public void setL3NetworkUuid(String l3NetworkUuid) {
        this.l3NetworkUuid = l3NetworkUuid;
    }
}
