/*
 * Maps a build system to a database table through JPA, with the uuid inherited from ResourceVO. It
 * keeps its own two timestamps: one callback stamps createDate and lastOpDate before the first
 * insert, and another refreshes lastOpDate before each update. The three enum columns store
 * constant names, and AppBuildSystemInventory.valueOf reads every column to build the API view.
 */
package org.fenlario.header.buildsystem;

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
 * A build system: a host whose agent builds and exports apps under the folder url, reached over
 * SSH with username, password and sshPort. The capacities are the byte counts its agent last
 * reported.
 */
@Entity
@Table
public class AppBuildSystemVO extends ResourceVO {
    @Column
    private String name;
    @Column(length = 2048)
    private String description;
    /**
     * Stored as the constant's name, so renaming a constant leaves existing rows holding the old
     * name with no constant to map to.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private AppBuildStorageType storageType;
    @Column
    @Enumerated(EnumType.STRING)
    private AppBuildSystemState state;
    @Column
    @Enumerated(EnumType.STRING)
    private AppBuildSystemStatus status;
    /**
     * Allows up to 2048 characters, like description. The other string columns use the provider's
     * default length.
     */
    @Column(length = 2048)
    private String url;
    @Column
    private String hostname;
    @Column
    private String username;
    @Column
    private String password;
    @Column
    private Integer sshPort;
    /**
     * Boxed, so the column can hold null rather than zero.
     */
    @Column
    private Long totalCapacity;
    @Column
    private Long availableCapacity;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    /**
     * Runs before the first insert and overwrites any createDate set earlier through the setter.
     * lastOpDate gets the same Timestamp instance, so a new row starts with both dates equal.
     */
    @PrePersist
    private void prePersist() {
        createDate = new Timestamp(System.currentTimeMillis());
        lastOpDate = createDate;
    }

    /**
     * Runs before each update of a managed row is written. lastOpDate then tracks the last change,
     * and createDate is left untouched.
     */
    @PreUpdate
    private void preUpdate() {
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

    public AppBuildStorageType getStorageType() {
        return storageType;
    }

    public void setStorageType(AppBuildStorageType storageType) {
        this.storageType = storageType;
    }

    public AppBuildSystemState getState() {
        return state;
    }

    public void setState(AppBuildSystemState state) {
        this.state = state;
    }

    public AppBuildSystemStatus getStatus() {
        return status;
    }

    public void setStatus(AppBuildSystemStatus status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getSshPort() {
        return sshPort;
    }

    public void setSshPort(Integer sshPort) {
        this.sshPort = sshPort;
    }

    public Long getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(Long totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public Long getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(Long availableCapacity) {
        this.availableCapacity = availableCapacity;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }
}
