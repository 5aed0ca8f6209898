package org.fenlario.header.baremetal.instance;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * A bare metal instance on a chassis. Only the columns the chassis part uses so far: the chassis
 * it runs on and its state.
 */
@Entity
@Table
public class BaremetalInstanceVO extends ResourceVO {
    @Column
    private String chassisUuid;
    @Column
    @Enumerated(EnumType.STRING)
    private BaremetalInstanceState state;

    public String getChassisUuid() {
        return chassisUuid;
    }

    public void setChassisUuid(String chassisUuid) {
        this.chassisUuid = chassisUuid;
    }

    public BaremetalInstanceState getState() {
        return state;
    }

    public void setState(BaremetalInstanceState state) {
        this.state = state;
    }
}
