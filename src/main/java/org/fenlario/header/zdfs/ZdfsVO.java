/*
 * A persisted zdfs record that takes its uuid from ResourceVO; besides name and description it
 * keeps the zone, a url, a status saved by enum name, and the host name and SSH port of its agent.
 * ZdfsInventory copies every field into the API view and turns the status into text.
 */
package org.fenlario.header.zdfs;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;
import org.fenlario.zdfs.ZdfsStatus;

/**
 * A zdfs storage cluster reached through its agent at hostName.
 */
@Entity
@Table
public class ZdfsVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String description;
    @Column
    private String zoneUuid;
    @Column
    private String url;
    /**
     * EnumType.STRING stores the constant's name, so renaming a ZdfsStatus constant breaks rows
     * already stored.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private ZdfsStatus status;
    @Column
    private String hostName;
    /**
     * Boxed, so a missing port is stored and read as null.
     */
    @Column
    private Integer sshPort;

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

    public String getZoneUuid() {
        return zoneUuid;
    }

    public void setZoneUuid(String zoneUuid) {
        this.zoneUuid = zoneUuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ZdfsStatus getStatus() {
        return status;
    }

    public void setStatus(ZdfsStatus status) {
        this.status = status;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public Integer getSshPort() {
        return sshPort;
    }

    public void setSshPort(Integer sshPort) {
        this.sshPort = sshPort;
    }
}
