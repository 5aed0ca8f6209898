/*
 * Builds a serializable snapshot of an instance row through valueOf: one overload takes a single
 * entity, the other maps a collection in iteration order. Only uuid, chassisUuid, pxeServerUuid,
 * state and status have getters, so the other copied fields stay inside the object.
 */
package org.fenlario.header.baremetal.instance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a BaremetalInstanceVO; the password stays out of it.
 */
public class BaremetalInstanceInventory implements Serializable {
    private String uuid;
    private String name;
    private String description;
    private String chassisUuid;
    private String clusterUuid;
    private String imageUuid;
    private String pxeServerUuid;
    private String templateUuid;
    private String username;
    private String state;
    private String status;

    public static BaremetalInstanceInventory valueOf(BaremetalInstanceVO vo) {
        BaremetalInstanceInventory inv = new BaremetalInstanceInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.description = vo.getDescription();
        inv.chassisUuid = vo.getChassisUuid();
        inv.clusterUuid = vo.getClusterUuid();
        inv.imageUuid = vo.getImageUuid();
        inv.pxeServerUuid = vo.getPxeServerUuid();
        inv.templateUuid = vo.getTemplateUuid();
        inv.username = vo.getUsername();
        // Enums become their names through toString, and a null state or status stays null rather
        // than throwing.
        inv.state = vo.getState() == null ? null : vo.getState().toString();
        inv.status = vo.getStatus() == null ? null : vo.getStatus().toString();
        return inv;
    }

    /**
     * Returns a new ArrayList, empty for an empty collection. A null collection or a null element
     * throws NullPointerException.
     */
    public static List<BaremetalInstanceInventory> valueOf(Collection<BaremetalInstanceVO> vos) {
        List<BaremetalInstanceInventory> invs = new ArrayList<>();
        for (BaremetalInstanceVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public String getUuid() {
        return uuid;
    }

    public String getChassisUuid() {
        return chassisUuid;
    }

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }
}
