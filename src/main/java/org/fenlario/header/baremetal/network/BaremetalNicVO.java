/*
 * A JPA entity for one NIC, linked by plain uuid strings to its instance, its L3 network and a
 * bonding. JOINED inheritance stores subclass columns, such as the vlan of BaremetalVlanNicVO, in
 * a separate table joined on the primary key. A plain NIC therefore has a row only in this table.
 */
package org.fenlario.header.baremetal.network;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * A NIC of a baremetal instance on an L3 network; pxe marks the NIC the instance boots from, and
 * a bonded NIC names its bonding.
 */
@Entity
@Table
@Inheritance(strategy = InheritanceType.JOINED)
public class BaremetalNicVO extends ResourceVO {
    @Column
    private String baremetalInstanceUuid;
    @Column
    private String l3NetworkUuid;
    /**
     * A uuid string to a BaremetalBondingVO row, not a JPA relation.
     */
    @Column
    private String baremetalBondingUuid;
    /**
     * A boxed Boolean, so a row may hold null besides true and false; unboxing a null throws
     * NullPointerException.
     */
    @Column
    private Boolean pxe;
    /**
     * Stored as given; no format or uniqueness is enforced here.
     */
    @Column
    private String mac;
    @Column
    private String ip;
    @Column
    private String netmask;
    @Column
    private String gateway;

    public String getBaremetalInstanceUuid() {
        return baremetalInstanceUuid;
    }

    public void setBaremetalInstanceUuid(String baremetalInstanceUuid) {
        this.baremetalInstanceUuid = baremetalInstanceUuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public void setL3NetworkUuid(String l3NetworkUuid) {
        this.l3NetworkUuid = l3NetworkUuid;
    }

    public String getBaremetalBondingUuid() {
        return baremetalBondingUuid;
    }

    public void setBaremetalBondingUuid(String baremetalBondingUuid) {
        this.baremetalBondingUuid = baremetalBondingUuid;
    }

    public Boolean getPxe() {
        return pxe;
    }

    public void setPxe(Boolean pxe) {
        this.pxe = pxe;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }
}
