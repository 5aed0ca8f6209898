/*
 * Turns ref entities into serializable reply values, one at a time or over a collection in
 * iteration order; FlowMeterInventory builds its networkRefs list this way. Only uuid and
 * l3NetworkUuid can be read back through getters.
 */
package org.fenlario.header.flowMeter;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a NetworkRouterFlowMeterRefVO. The row keeps the flow router (a virtual router
 * or its VPC HA group) only, so vRouterUuid stays empty.
 */
public class NetworkRouterFlowMeterRefInventory implements Serializable {
    private String uuid;
    private String l3NetworkUuid;
    private String flowMeterUuid;
    /**
     * Not set by valueOf, so it is null unless a caller uses setvRouterUuid after conversion.
     */
    private String vRouterUuid;
    private String vFlowRouterUuid;
    private Timestamp createDate;
    private Timestamp lastOpDate;

    /**
     * Copies field references, including the entity's Timestamp objects; a null vo throws
     * NullPointerException on the first getter.
     */
    public static NetworkRouterFlowMeterRefInventory valueOf(NetworkRouterFlowMeterRefVO vo) {
        NetworkRouterFlowMeterRefInventory inv = new NetworkRouterFlowMeterRefInventory();
        inv.uuid = vo.getUuid();
        inv.l3NetworkUuid = vo.getL3NetworkUuid();
        inv.flowMeterUuid = vo.getFlowMeterUuid();
        // Holds a flow router uuid: a virtual router uuid for a normal router, or an HA group uuid
        // for an ha one.
        inv.vFlowRouterUuid = vo.getvFlowRouterUuid();
        inv.createDate = vo.getCreateDate();
        inv.lastOpDate = vo.getLastOpDate();
        return inv;
    }

    /**
     * An empty collection yields an empty list; a null one throws when the loop starts.
     */
    public static List<NetworkRouterFlowMeterRefInventory> valueOf(Collection<NetworkRouterFlowMeterRefVO> vos) {
        List<NetworkRouterFlowMeterRefInventory> invs = new ArrayList<>();
        for (NetworkRouterFlowMeterRefVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public void setL3NetworkUuid(String l3NetworkUuid) {
        this.l3NetworkUuid = l3NetworkUuid;
    }

    public void setFlowMeterUuid(String flowMeterUuid) {
        this.flowMeterUuid = flowMeterUuid;
    }

    public void setvRouterUuid(String vRouterUuid) {
        this.vRouterUuid = vRouterUuid;
    }

    public void setvFlowRouterUuid(String vFlowRouterUuid) {
        this.vFlowRouterUuid = vFlowRouterUuid;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }
}
