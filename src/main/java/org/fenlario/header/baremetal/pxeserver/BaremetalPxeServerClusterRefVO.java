/*
 * A JPA join row between a PXE server uuid and a cluster uuid, with a database-generated id.
 * Nothing here stops the same pair from being stored twice.
 */
package org.fenlario.header.baremetal.pxeserver;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a PXE server to a cluster whose baremetal instances it serves.
 */
@Entity
@Table
public class BaremetalPxeServerClusterRefVO {
    /**
     * A primitive long, so a new object reads 0 until the IDENTITY value is assigned on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;
    @Column
    private String pxeServerUuid;
    @Column
    private String clusterUuid;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }

    public String getClusterUuid() {
        return clusterUuid;
    }

    public void setClusterUuid(String clusterUuid) {
        this.clusterUuid = clusterUuid;
    }
}
