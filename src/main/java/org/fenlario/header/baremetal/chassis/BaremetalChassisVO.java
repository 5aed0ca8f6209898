/*
 * JPA entity for a chassis, extending ResourceVO for the shared resource columns. Its IPMI
 * address, port and login are what the power and inspect requests use to reach the BMC.
 * BaremetalChassisInventory copies every field except ipmiPassword. State and status are kept
 * apart: state says whether the chassis may be used, while status tracks hardware discovery and
 * allocation. Both are stored by enum name, so renaming a constant in BaremetalChassisState or
 * BaremetalChassisStatus leaves older rows without a match.
 */
package org.fenlario.header.baremetal.chassis;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * A bare metal chassis, reached through its BMC at ipmiAddress:ipmiPort. pxeServerUuid names the
 * PXE server that holds its DHCP config, when one does.
 */
@Entity
@Table
public class BaremetalChassisVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String description;
    /**
     * Together with ipmiPort, this forms the pair that BaremetalChassisValidator keeps unique, so
     * two chassis may share an address on different ports.
     */
    @Column
    private String ipmiAddress;
    /**
     * APICreateBaremetalChassisMsg limits it to 1 to 65535 and gives it 623 when unset.
     */
    @Column
    private Integer ipmiPort;
    @Column
    private String ipmiUsername;
    /**
     * Left out of BaremetalChassisInventory; within these files, only getIpmiPassword reads it.
     */
    @Column
    private String ipmiPassword;
    @Column
    private String pxeServerUuid;
    /**
     * Enabled or Disabled; BaremetalChassisState.nextState sets it from the event alone, without
     * reading the current value.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private BaremetalChassisState state;
    /**
     * One of HardwareInfoUnknown, Available, Allocated or PxeBootFailed.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private BaremetalChassisStatus status;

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

    public String getIpmiAddress() {
        return ipmiAddress;
    }

    public void setIpmiAddress(String ipmiAddress) {
        this.ipmiAddress = ipmiAddress;
    }

    public Integer getIpmiPort() {
        return ipmiPort;
    }

    public void setIpmiPort(Integer ipmiPort) {
        this.ipmiPort = ipmiPort;
    }

    public String getIpmiUsername() {
        return ipmiUsername;
    }

    public void setIpmiUsername(String ipmiUsername) {
        this.ipmiUsername = ipmiUsername;
    }

    public String getIpmiPassword() {
        return ipmiPassword;
    }

    public void setIpmiPassword(String ipmiPassword) {
        this.ipmiPassword = ipmiPassword;
    }

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }

    public BaremetalChassisState getState() {
        return state;
    }

    public void setState(BaremetalChassisState state) {
        this.state = state;
    }

    public BaremetalChassisStatus getStatus() {
        return status;
    }

    public void setStatus(BaremetalChassisStatus status) {
        this.status = status;
    }
}
