package org.fenlario.header.flowMeter;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * A router flow meters are applied to: keyed by the virtual router uuid (normal) or by its VPC HA
 * group uuid (ha), with the router id it exports under (0 until one is set).
 */
@Entity
@Table
public class FlowRouterVO extends ResourceVO {
    @Column
    @Enumerated(EnumType.STRING)
    private FlowMeterConstants.ROUTE_TYPE type = FlowMeterConstants.ROUTE_TYPE.normal;
    @Column
    private Long systemID = 0L;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    @PrePersist
    void onCreate() {
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    @PreUpdate
    void onUpdate() {
        lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    public FlowMeterConstants.ROUTE_TYPE getType() {
        return type;
    }

    public void setType(FlowMeterConstants.ROUTE_TYPE type) {
        this.type = type;
    }

    public Long getSystemID() {
        return systemID;
    }

    public void setSystemID(Long systemID) {
        this.systemID = systemID;
    }
}
