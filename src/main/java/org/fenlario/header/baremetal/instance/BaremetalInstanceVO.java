/*
 * A JPA entity for a bare metal instance that inherits its identity columns from ResourceVO. It
 * adds plain string columns for the related chassis, cluster, image, PXE server and template,
 * linked by uuid only, with no JPA relations. state and status are stored by enum name.
 * BaremetalInstanceInventory copies each column but the password, and BaremetalInstanceVO_ exposes
 * chassisUuid and state for queries.
 */
package org.fenlario.header.baremetal.instance;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * A bare metal instance: the chassis it runs on, the image its OS is deployed from (by a PXE
 * server of its cluster, with the login and the optional preconfiguration template given), the
 * PXE server that holds its configs while it has one, its state and its status.
 */
@Entity
@Table
public class BaremetalInstanceVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String description;
    /**
     * Only a uuid string; the metamodel exposes this column for queries by chassis.
     */
    @Column
    private String chassisUuid;
    @Column
    private String clusterUuid;
    @Column
    private String imageUuid;
    /**
     * A nullable plain string; nothing here keeps it pointing at an existing PXE server.
     */
    @Column
    private String pxeServerUuid;
    @Column
    private String templateUuid;
    @Column
    private String username;
    /**
     * Kept in its own column as given. BaremetalInstanceInventory.valueOf skips it, so it stays
     * out of any API reply built from that inventory.
     */
    @Column
    private String password;
    /**
     * EnumType.STRING stores the constant name, for example Running. Reordering
     * BaremetalInstanceState therefore keeps old rows readable, while renaming a constant would
     * not.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private BaremetalInstanceState state;
    @Column
    @Enumerated(EnumType.STRING)
    private BaremetalInstanceStatus status;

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

    public String getChassisUuid() {
        return chassisUuid;
    }

    public void setChassisUuid(String chassisUuid) {
        this.chassisUuid = chassisUuid;
    }

    public String getClusterUuid() {
        return clusterUuid;
    }

    public void setClusterUuid(String clusterUuid) {
        this.clusterUuid = clusterUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }

    public String getTemplateUuid() {
        return templateUuid;
    }

    public void setTemplateUuid(String templateUuid) {
        this.templateUuid = templateUuid;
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

    public BaremetalInstanceState getState() {
        return state;
    }

    public void setState(BaremetalInstanceState state) {
        this.state = state;
    }

    public BaremetalInstanceStatus getStatus() {
        return status;
    }

    public void setStatus(BaremetalInstanceStatus status) {
        this.status = status;
    }
}
