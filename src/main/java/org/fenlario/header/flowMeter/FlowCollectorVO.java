/*
 * Maps one flow collector row: the server and port flows are exported to, the owning meter's uuid
 * and account, and two timestamps kept by JPA lifecycle callbacks. FlowMeterVO loads its
 * collectors through the flowMeterUuid column. FlowCollectorInventory copies every field except
 * accountUuid for replies.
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
 * A collector (server and port) a flow meter exports its flows to.
 */
@Entity
@Table
public class FlowCollectorVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String description;
    @Column
    private String server;
    @Column
    private Long port;
    /**
     * Join column for FlowMeterVO.collectors. That side is read-only, so the link is made or
     * changed only by setting this field.
     */
    @Column
    private String flowMeterUuid;
    @Column
    private String accountUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    /**
     * Runs before the first insert. Both fields get the same Timestamp object, so a new row shows
     * equal create and last-op times.
     */
    @PrePersist
    void onCreate() {
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    /**
     * Runs before each update is flushed. createDate has no setter and is left alone.
     */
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

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public Long getPort() {
        return port;
    }

    public void setPort(Long port) {
        this.port = port;
    }

    public String getFlowMeterUuid() {
        return flowMeterUuid;
    }

    public void setFlowMeterUuid(String flowMeterUuid) {
        this.flowMeterUuid = flowMeterUuid;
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
}
