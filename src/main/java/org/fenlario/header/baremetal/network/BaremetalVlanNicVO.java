package org.fenlario.header.baremetal.network;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * A NIC of a baremetal instance that carries a VLAN tag.
 */
@Entity
@Table
@PrimaryKeyJoinColumn(name = "uuid")
public class BaremetalVlanNicVO extends BaremetalNicVO {
    @Column
    private Integer vlan;

    public Integer getVlan() {
        return vlan;
    }

    public void setVlan(Integer vlan) {
        this.vlan = vlan;
    }
}
