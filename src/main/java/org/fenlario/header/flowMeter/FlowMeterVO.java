/*
 * Maps one flow meter row: its NetFlow or sFlow type, export version, sampling rate, owner account
 * and timestamps, plus the collectors and network refs that point at it by flowMeterUuid. Both
 * child sets are loaded eagerly with every meter, and FlowMeterInventory turns the whole graph
 * into the API view. The expire interval and active timeout are kept as system tags on this type
 * rather than as columns.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * A flow meter: how a router samples and exports its flows, with the collectors it exports to
 * and the router networks it watches (both loaded with the meter).
 */
@Entity
@Table
public class FlowMeterVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String description;
    /**
     * Stored by constant name, not by ordinal, so reordering TYPE leaves old rows readable but
     * renaming a constant does not.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private FlowMeterConstants.TYPE type;
    @Column
    @Enumerated(EnumType.STRING)
    private FlowMeterConstants.VERSION version;
    /**
     * Boxed, so a meter may have no sample stored; FlowMeterInventory then reports null rather
     * than a default.
     */
    @Column
    private Integer sample;
    @Column
    private String accountUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    /**
     * The foreign key sits on the collector table and this side is read-only, so adding to this
     * set saves nothing; set FlowCollectorVO.flowMeterUuid instead. The set starts empty on a new
     * instance.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "flowMeterUuid", insertable = false, updatable = false)
    private Set<FlowCollectorVO> collectors = new HashSet<>();

    /**
     * Same read-only mapping for network refs, joined on
     * NetworkRouterFlowMeterRefVO.flowMeterUuid.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "flowMeterUuid", insertable = false, updatable = false)
    private Set<NetworkRouterFlowMeterRefVO> networkRefs = new HashSet<>();

    @PrePersist
    void onCreate() {
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    @PreUpdate
    void onUpdate() {
        lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FlowMeterConstants.TYPE getType() {
        return type;
    }

    public void setType(FlowMeterConstants.TYPE type) {
        this.type = type;
    }

    public FlowMeterConstants.VERSION getVersion() {
        return version;
    }

    public void setVersion(FlowMeterConstants.VERSION version) {
        this.version = version;
    }

    public Integer getSample() {
        return sample;
    }

    public void setSample(Integer sample) {
        this.sample = sample;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    public Set<FlowCollectorVO> getCollectors() {
        return collectors;
    }

    public Set<NetworkRouterFlowMeterRefVO> getNetworkRefs() {
        return networkRefs;
    }
}
