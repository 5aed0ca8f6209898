/*
 * Persists a build app as a ResourceVO with its name, stack template, metadata JSON, version and
 * install folder. Its two lifecycle callbacks keep the timestamps, so callers set neither date.
 * BuildApplicationInventory.valueOf reads these getters to make the API view.
 */
package org.fenlario.header.buildapp;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * An app built on a build system (or added from a raw app package): its stack template, its
 * metadata as BuildAppStruct JSON, and the folder it was built into.
 */
@Entity
@Table
public class BuildApplicationVO extends ResourceVO {
    @Column
    private String name;
    @Column(length = 2048)
    private String description;
    /**
     * Marked Lob so a long template is not limited by the length of an ordinary string column.
     */
    @Lob
    @Column
    private String templateContent;
    /**
     * A plain column with no ForeignKey mapping, unlike the link from export rows to build apps.
     */
    @Column
    private String buildSystemUuid;
    /**
     * Also a Lob; it holds a BuildAppStruct written as JSON, kept as text and not parsed by the
     * entity.
     */
    @Lob
    @Column
    private String appMetaData;
    @Column
    private String appId;
    @Column
    private String version;
    /**
     * Allows folder paths of up to 2048 characters.
     */
    @Column(length = 2048)
    private String installPath;
    /**
     * Saved as the enum constant's name, so renaming a BuildApplicationStatus constant breaks rows
     * that are already stored.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private BuildApplicationStatus status;
    /**
     * Saved with the row but left out of BuildApplicationInventory.
     */
    @Column
    private String accountUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    /**
     * Overwrites both dates on insert with one shared time. An app inserted at time T starts with
     * createDate and lastOpDate both equal to T, whatever was set before.
     */
    @PrePersist
    private void prePersist() {
        createDate = new Timestamp(System.currentTimeMillis());
        lastOpDate = createDate;
    }

    /**
     * Changes only lastOpDate; an update five seconds after insert moves lastOpDate to T plus five
     * seconds while createDate stays T.
     */
    @PreUpdate
    private void preUpdate() {
        lastOpDate = new Timestamp(System.currentTimeMillis());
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

    public BuildApplicationStatus getStatus() {
        return status;
    }

    public void setStatus(BuildApplicationStatus status) {
        this.status = status;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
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
