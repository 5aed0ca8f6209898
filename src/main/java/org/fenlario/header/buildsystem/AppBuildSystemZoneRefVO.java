/*
 * Maps the link between one build system and one zone to a row. The database generates id on
 * insert, and deleting the referenced AppBuildSystemVO row deletes its links through the cascading
 * foreign key.
 */
package org.fenlario.header.buildsystem;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.fenlario.header.vo.ForeignKey;

/**
 * One build system attached to one zone, keyed by a generated id.
 */
@Entity
@Table
public class AppBuildSystemZoneRefVO {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private Long id;
    /**
     * Must hold the uuid of an existing AppBuildSystemVO. zoneUuid below declares no such key, and
     * no unique constraint is declared that would stop the same pair appearing twice.
     */
    @ForeignKey(parentEntityClass = AppBuildSystemVO.class, parentKey = "uuid", onDeleteAction = ForeignKey.ReferenceOption.CASCADE)
    @Column
    private String buildSystemUuid;
    @Column
    private String zoneUuid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }

    public String getZoneUuid() {
        return zoneUuid;
    }

    public void setZoneUuid(String zoneUuid) {
        this.zoneUuid = zoneUuid;
    }
}
