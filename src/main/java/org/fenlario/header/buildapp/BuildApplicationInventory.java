/*
 * Turns BuildApplicationVO rows into the object that build app events and query replies return.
 * The collection valueOf calls the single valueOf for each row. Each field is copied as it is,
 * except status, which goes from enum to string. accountUuid and the other ResourceVO fields
 * besides uuid are not part of this view.
 */
package org.fenlario.header.buildapp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a BuildApplicationVO; status as its name.
 */
public class BuildApplicationInventory implements Serializable {
    /**
     * Taken from ResourceVO's uuid, the identity the build app APIs use in their paths.
     */
    private String uuid;
    private String name;
    private String description;
    /**
     * The full template text, copied without change, so a large template makes every inventory and
     * query reply that large.
     */
    private String templateContent;
    private String buildSystemUuid;
    /**
     * The metadata as its JSON string, the form BuildAppStruct takes when stored; it is not parsed
     * here.
     */
    private String appMetaData;
    private String appId;
    private String version;
    private String installPath;
    private String status;
    /**
     * Set once when the row is first inserted by the VO's prePersist callback.
     */
    private Timestamp createDate;
    /**
     * Equal to createDate until the row is first updated, then moved forward by preUpdate.
     */
    private Timestamp lastOpDate;

    /**
     * Copies each listed VO field by its getter into a new inventory; a null vo throws
     * NullPointerException.
     */
    public static BuildApplicationInventory valueOf(BuildApplicationVO vo) {
        BuildApplicationInventory inv = new BuildApplicationInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setDescription(vo.getDescription());
        inv.setTemplateContent(vo.getTemplateContent());
        inv.setBuildSystemUuid(vo.getBuildSystemUuid());
        inv.setAppMetaData(vo.getAppMetaData());
        inv.setAppId(vo.getAppId());
        inv.setVersion(vo.getVersion());
        inv.setInstallPath(vo.getInstallPath());
        // Guarded so that a row without a status gives null instead of throwing on toString.
        inv.setStatus(vo.getStatus() == null ? null : vo.getStatus().toString());
        inv.setCreateDate(vo.getCreateDate());
        inv.setLastOpDate(vo.getLastOpDate());
        return inv;
    }

    /**
     * Keeps the iteration order of vos; an empty collection gives an empty list, and a null one
     * throws NullPointerException.
     */
    public static List<BuildApplicationInventory> valueOf(Collection<BuildApplicationVO> vos) {
        List<BuildApplicationInventory> invs = new ArrayList<>();
        for (BuildApplicationVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }

    public String getAppMetaData() {
        return appMetaData;
    }

    public void setAppMetaData(String appMetaData) {
        this.appMetaData = appMetaData;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }
}
