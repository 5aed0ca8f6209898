/*
 * Builds a reply-ready copy of a PXE server row. valueOf reads every field from a
 * BaremetalPxeServerVO into a new instance and turns the state and status enums into their
 * constant names, so callers outside the persistence layer get only strings and boxed numbers. The
 * setters let an inventory also be filled field by field. Each call to valueOf gives a fresh
 * object that keeps no link to the VO, so later changes to the row do not show in an inventory
 * already built.
 */
package org.fenlario.header.baremetal.pxeserver;

import java.io.Serializable;

/**
 * The view of a BaremetalPxeServerVO that replies carry; the ssh password is left out.
 */
public class BaremetalPxeServerInventory implements Serializable {
    private String uuid;
    private String name;
    private String hostname;
    private String sshUsername;
    private Integer sshPort;
    private String storagePath;
    private String dhcpInterface;
    private String dhcpRangeBegin;
    private String dhcpRangeEnd;
    private String dhcpRangeNetmask;
    /**
     * Boxed so that an unset capacity on the row stays null here instead of turning into zero.
     */
    private Long totalCapacity;
    private Long availableCapacity;
    /**
     * Holds the name of a BaremetalPxeServerState constant, such as "Enabled", or null when the
     * row has no state.
     */
    private String state;
    private String status;

    /**
     * The vo argument must not be null, since its getters are called at once. The copied values
     * are Strings, Longs and an Integer, all immutable, so the inventory cannot be changed through
     * the VO afterwards.
     */
    public static BaremetalPxeServerInventory valueOf(BaremetalPxeServerVO vo) {
        BaremetalPxeServerInventory inv = new BaremetalPxeServerInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.hostname = vo.getHostname();
        inv.sshUsername = vo.getSshUsername();
        inv.sshPort = vo.getSshPort();
        inv.storagePath = vo.getStoragePath();
        inv.dhcpInterface = vo.getDhcpInterface();
        inv.dhcpRangeBegin = vo.getDhcpRangeBegin();
        inv.dhcpRangeEnd = vo.getDhcpRangeEnd();
        inv.dhcpRangeNetmask = vo.getDhcpRangeNetmask();
        inv.totalCapacity = vo.getTotalCapacity();
        inv.availableCapacity = vo.getAvailableCapacity();
        // BaremetalPxeServerState does not override toString, so this yields the constant name:
        // Enabled gives "Enabled" and Disabled gives "Disabled". The null check keeps a missing
        // state as null instead of throwing.
        inv.state = vo.getState() == null ? null : vo.getState().toString();
        // The same conversion for status: Connected becomes "Connected" and a null status stays
        // null.
        inv.status = vo.getStatus() == null ? null : vo.getStatus().toString();
        return inv;
    }


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
