/*
 * Builds the serializable API view of a flow meter from its entity. Enums become their names, the
 * Integer sample widens to Long, and the eagerly loaded collectors and network refs are mapped by
 * their own inventory classes. The expire interval is not a column: each valueOf call looks up the
 * meter's system tag at conversion time. The list form converts each meter in turn.
 */
package org.fenlario.header.flowMeter;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The API view of a FlowMeterVO, with its collectors, its network refs and its expire interval
 * (the meter's tag, else the default).
 */
public class FlowMeterInventory implements Serializable {
    private String uuid;
    private String name;
    private String description;
    private String type;
    private String version;
    private Long sample;
    private Long expireInterval;
    private String accountUuid;
    private List<FlowCollectorInventory> collectors;
    private List<NetworkRouterFlowMeterRefInventory> networkRefs;
    private Timestamp createDate;
    private Timestamp lastOpDate;

    public static FlowMeterInventory valueOf(FlowMeterVO vo) {
        FlowMeterInventory inv = new FlowMeterInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.description = vo.getDescription();
        // toString on an enum gives its constant name, such as NetFlow or V9; a null enum stays
        // null instead of becoming the text "null".
        inv.type = vo.getType() == null ? null : vo.getType().toString();
        inv.version = vo.getVersion() == null ? null : vo.getVersion().toString();
        inv.sample = vo.getSample() == null ? null : vo.getSample().longValue();
        String interval = FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.getTokenByResourceUuid(vo.getUuid(),
                FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL_TOKEN);
        // Falls back to FLOW_EXPIRE_INTERVAL (15) when the token is null, empty or contains a
        // non-digit. For example, "30" gives 30, while "-5" or "1.5" gives 15, since isNumeric
        // accepts digits only. A digit run beyond Long's range still throws NumberFormatException.
        inv.expireInterval = StringUtils.isNotEmpty(interval) && StringUtils.isNumeric(interval) ? Long.valueOf(interval)
                : FlowMeterConstants.FLOW_EXPIRE_INTERVAL;
        inv.accountUuid = vo.getAccountUuid();
        // Both sets are fetched eagerly with the meter, so the mapping needs no further loading.
        // Their iteration order is the set's own, not a fixed one.
        inv.collectors = FlowCollectorInventory.valueOf(vo.getCollectors());
        inv.networkRefs = NetworkRouterFlowMeterRefInventory.valueOf(vo.getNetworkRefs());
        inv.createDate = vo.getCreateDate();
        inv.lastOpDate = vo.getLastOpDate();
        return inv;
    }

    public static List<FlowMeterInventory> valueOf(Collection<FlowMeterVO> vos) {
        List<FlowMeterInventory> invs = new ArrayList<>();
        for (FlowMeterVO vo : vos) {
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

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSample(Long sample) {
        this.sample = sample;
    }

    public void setExpireInterval(Long expireInterval) {
        this.expireInterval = expireInterval;
    }

    public void setCollectors(List<FlowCollectorInventory> collectors) {
        this.collectors = collectors;
    }

    public void setNetworkRefs(List<NetworkRouterFlowMeterRefInventory> networkRefs) {
        this.networkRefs = networkRefs;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }
}
