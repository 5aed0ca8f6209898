/*
 * Copies a persisted flow collector into a serializable value for API replies, field by field. The
 * list form maps each entity through the single form in iteration order. accountUuid is not
 * copied, so it never appears in a reply, and only uuid can be read back through a getter.
 */
package org.fenlario.header.flowMeter;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a FlowCollectorVO.
 */
public class FlowCollectorInventory implements Serializable {
    private String uuid;
    private String name;
    private String description;
    private String server;
    private Long port;
    private String flowMeterUuid;
    private Timestamp createDate;
    private Timestamp lastOpDate;

    /**
     * Reads the entity's getters directly, so a null vo throws NullPointerException. The
     * timestamps are the same Timestamp objects the entity holds, not copies.
     */
    public static FlowCollectorInventory valueOf(FlowCollectorVO vo) {
        FlowCollectorInventory inv = new FlowCollectorInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.description = vo.getDescription();
        inv.server = vo.getServer();
        inv.port = vo.getPort();
        inv.flowMeterUuid = vo.getFlowMeterUuid();
        inv.createDate = vo.getCreateDate();
        inv.lastOpDate = vo.getLastOpDate();
        return inv;
    }

    /**
     * Returns a new ArrayList with one entry per element of vos, so an empty collection gives an
     * empty list. A null element fails in the single-entity form.
     */
    public static List<FlowCollectorInventory> valueOf(Collection<FlowCollectorVO> vos) {
        List<FlowCollectorInventory> invs = new ArrayList<>();
        for (FlowCollectorVO vo : vos) {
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

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setPort(Long port) {
        this.port = port;
    }

    public void setFlowMeterUuid(String flowMeterUuid) {
        this.flowMeterUuid = flowMeterUuid;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }
}
