/*
 * Builds the API view of a chassis from its BaremetalChassisVO field by field, copying every
 * column except ipmiPassword. The collection overload runs the single-entity valueOf on each
 * entity in iteration order and collects the results in a new ArrayList. Only uuid, state and
 * status have getters.
 */
package org.fenlario.header.baremetal.chassis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a BaremetalChassisVO; the IPMI password stays out of it.
 */
public class BaremetalChassisInventory implements Serializable {
    private String uuid;
    private String name;
    private String description;
    private String ipmiAddress;
    private Integer ipmiPort;
    private String ipmiUsername;
    private String pxeServerUuid;
    private String state;
    private String status;

    /**
     * vo must not be null; the first getter call on it would throw.
     */
    public static BaremetalChassisInventory valueOf(BaremetalChassisVO vo) {
        BaremetalChassisInventory inv = new BaremetalChassisInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.description = vo.getDescription();
        inv.ipmiAddress = vo.getIpmiAddress();
        inv.ipmiPort = vo.getIpmiPort();
        inv.ipmiUsername = vo.getIpmiUsername();
        inv.pxeServerUuid = vo.getPxeServerUuid();
        // State and status become enum names, such as Enabled and Available; a null enum stays
        // null rather than throwing.
        inv.state = vo.getState() == null ? null : vo.getState().toString();
        inv.status = vo.getStatus() == null ? null : vo.getStatus().toString();
        return inv;
    }

    /**
     * An empty collection gives an empty list, while a null collection throws NullPointerException
     * in the loop.
     */
    public static List<BaremetalChassisInventory> valueOf(Collection<BaremetalChassisVO> vos) {
        List<BaremetalChassisInventory> invs = new ArrayList<>();
        for (BaremetalChassisVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public String getUuid() {
        return uuid;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }
}
