/*
 * Copies the three columns of an AppBuildSystemZoneRefVO into a serializable object for API
 * replies through valueOf.
 */
package org.fenlario.header.buildsystem;

import java.io.Serializable;

/**
 * The API view of an AppBuildSystemZoneRefVO.
 */
public class AppBuildSystemZoneRefInventory implements Serializable {
    private Long id;
    private String buildSystemUuid;
    private String zoneUuid;

    /**
     * Reads each getter once. id is null for an entity not yet inserted, because the database
     * assigns it. A null vo throws NullPointerException.
     */
    public static AppBuildSystemZoneRefInventory valueOf(AppBuildSystemZoneRefVO vo) {
        AppBuildSystemZoneRefInventory inv = new AppBuildSystemZoneRefInventory();
        inv.setId(vo.getId());
        inv.setBuildSystemUuid(vo.getBuildSystemUuid());
        inv.setZoneUuid(vo.getZoneUuid());
        return inv;
    }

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
