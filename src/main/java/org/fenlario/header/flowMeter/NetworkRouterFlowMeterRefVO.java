/*
 * Maps one link row between an L3 network, the flow router serving it and the meter watching it,
 * with creation and last-change times set by JPA callbacks. FlowMeterVO loads every row whose
 * flowMeterUuid matches its uuid.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * Ties one L3 network of a flow router to the flow meter that watches it.
 */
@Entity
@Table
public class NetworkRouterFlowMeterRefVO extends ResourceVO {
    @Column
    private String l3NetworkUuid;
    /**
     * Join column read by FlowMeterVO.networkRefs, whose side cannot write it; moving a network to
     * another meter means updating this field.
     */
    @Column
    private String flowMeterUuid;
    @Column
    private String vFlowRouterUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    /**
     * Runs before insert and gives both timestamps the same instant; onUpdate later moves only
     * lastOpDate.
     */
    @PrePersist
    void onCreate() {
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    @PreUpdate
    void onUpdate() {
        lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public void setL3NetworkUuid(String l3NetworkUuid) {
        this.l3NetworkUuid = l3NetworkUuid;
    }

    public String getFlowMeterUuid() {
        return flowMeterUuid;
    }

    public void setFlowMeterUuid(String flowMeterUuid) {
        this.flowMeterUuid = flowMeterUuid;
    }

    public String getvFlowRouterUuid() {
        return vFlowRouterUuid;
    }

    public void setvFlowRouterUuid(String vFlowRouterUuid) {
        this.vFlowRouterUuid = vFlowRouterUuid;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }
}
