package org.fenlario.header.baremetal.chassis;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * One piece of hardware info (type and its content) a chassis reported after booting from PXE.
 * Its arrival is what ends the hardware-info check of the chassis.
 */
@Entity
@Table
public class BaremetalHardwareInfoVO {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;
    @Column
    private String chassisUuid;
    @Column
    private String type;
    @Column
    @Lob
    private String content;

    public long getId() {
        return id;
    }

    public String getChassisUuid() {
        return chassisUuid;
    }

    public void setChassisUuid(String chassisUuid) {
        this.chassisUuid = chassisUuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
