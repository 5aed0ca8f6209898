package org.fenlario.header.baremetal.network;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * A bond of NICs of a baremetal instance: its name, mode, slave NICs and options as the
 * instance's network configuration writes them.
 */
@Entity
@Table
public class BaremetalBondingVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String mode;
    @Column
    private String slaves;
    @Column
    private String opts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSlaves() {
        return slaves;
    }

    public void setSlaves(String slaves) {
        this.slaves = slaves;
    }

    public String getOpts() {
        return opts;
    }

    public void setOpts(String opts) {
        this.opts = opts;
    }
}
