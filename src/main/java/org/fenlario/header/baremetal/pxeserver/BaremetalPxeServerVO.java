/*
 * Maps a PXE server to its own table, with one column per field and uuid inherited from
 * ResourceVO. State and status are stored as enum names through EnumType.STRING, so a renamed
 * constant in BaremetalPxeServerState or BaremetalPxeServerStatus would no longer match rows
 * already stored. BaremetalPxeServerInventory.valueOf reads every getter here except
 * getSshPassword. BaremetalPxeServerVO_ exposes some of these columns to typed queries.
 */
package org.fenlario.header.baremetal.pxeserver;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * A PXE server: the host whose agent serves DHCP, PXE boot, the instance configs and consoles of
 * baremetal instances, and keeps an image cache under storagePath.
 */
@Entity
@Table
public class BaremetalPxeServerVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String hostname;
    @Column
    private String sshUsername;
    /**
     * Kept only on the entity. Code that needs the password must load this VO, because no
     * inventory built by valueOf carries it.
     */
    @Column
    private String sshPassword;
    /**
     * Boxed, so an unset port is stored as null and not as zero.
     */
    @Column
    private Integer sshPort;
    @Column
    private String storagePath;
    @Column
    private String dhcpInterface;
    @Column
    private String dhcpRangeBegin;
    @Column
    private String dhcpRangeEnd;
    @Column
    private String dhcpRangeNetmask;
    /**
     * Together with availableCapacity, these are the only numeric columns BaremetalPxeServerVO_
     * exposes, alongside status, so typed criteria queries can filter and update them.
     */
    @Column
    private Long totalCapacity;
    @Column
    private Long availableCapacity;
    /**
     * Stored as "Enabled" or "Disabled". The column text must match a constant name exactly for
     * the row to load.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private BaremetalPxeServerState state;
    /**
     * Stored as "Connecting", "Connected" or "Disconnected". BaremetalPxeServerStatus.of maps any
     * event other than connecting or connected to Disconnected.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private BaremetalPxeServerStatus status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getSshUsername() {
        return sshUsername;
    }

    public void setSshUsername(String sshUsername) {
        this.sshUsername = sshUsername;
    }

    public String getSshPassword() {
        return sshPassword;
    }

    public void setSshPassword(String sshPassword) {
        this.sshPassword = sshPassword;
    }

    public Integer getSshPort() {
        return sshPort;
    }

    public void setSshPort(Integer sshPort) {
        this.sshPort = sshPort;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getDhcpInterface() {
        return dhcpInterface;
    }

    public void setDhcpInterface(String dhcpInterface) {
        this.dhcpInterface = dhcpInterface;
    }

    public String getDhcpRangeBegin() {
        return dhcpRangeBegin;
    }

    public void setDhcpRangeBegin(String dhcpRangeBegin) {
        this.dhcpRangeBegin = dhcpRangeBegin;
    }

    public String getDhcpRangeEnd() {
        return dhcpRangeEnd;
    }

    public void setDhcpRangeEnd(String dhcpRangeEnd) {
        this.dhcpRangeEnd = dhcpRangeEnd;
    }

    public String getDhcpRangeNetmask() {
        return dhcpRangeNetmask;
    }

    public void setDhcpRangeNetmask(String dhcpRangeNetmask) {
        this.dhcpRangeNetmask = dhcpRangeNetmask;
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

    public BaremetalPxeServerState getState() {
        return state;
    }

    public void setState(BaremetalPxeServerState state) {
        this.state = state;
    }

    public BaremetalPxeServerStatus getStatus() {
        return status;
    }

    public void setStatus(BaremetalPxeServerStatus status) {
        this.status = status;
    }
}
