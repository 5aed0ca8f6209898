/*
 * Stores one row per export of a build app, keyed by a database-generated id and linked to its
 * BuildApplicationVO by buildAppUuid. The entity's lifecycle callback stamps exportOpDate itself,
 * and BuildAppExportHistoryInventory.valueOf reads these getters to build the API view.
 */
package org.fenlario.header.buildapp;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.fenlario.header.vo.ForeignKey;

/**
 * One export of a build app: the package the build system wrote (path, md5sum, size in bytes).
 */
@Entity
@Table
public class BuildAppExportHistoryVO {
    /**
     * Assigned by the database through an identity column, so it stays null until the row is
     * inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private Long id;
    /**
     * The cascade rule removes every export row of a build app when that app's row is deleted.
     */
    @ForeignKey(parentEntityClass = BuildApplicationVO.class, parentKey = "uuid", onDeleteAction = ForeignKey.ReferenceOption.CASCADE)
    @Column
    private String buildAppUuid;
    @Column
    private String name;
    /**
     * Longer than the default column length, allowing package paths of up to 2048 characters.
     */
    @Column(length = 2048)
    private String path;
    /**
     * The field is spelled md5sum while its getter and setter use Md5Sum; the inventory copies the
     * value through those accessors.
     */
    @Column
    private String md5sum;
    @Column
    private String version;
    @Column
    private Long size;
    /**
     * Saved as the enum constant's name, so renaming a BuildAppExportStatus constant leaves stored
     * rows that no longer map to it.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private BuildAppExportStatus status;
    @Column
    private Timestamp exportOpDate;

    /**
     * Runs on insert and on every update, so exportOpDate always shows the last write. Any value
     * given to setExportOpDate before saving is overwritten.
     */
    @PrePersist
    @PreUpdate
    private void touch() {
        exportOpDate = new Timestamp(System.currentTimeMillis());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5Sum() {
        return md5sum;
    }

    public void setMd5Sum(String md5sum) {
        this.md5sum = md5sum;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public BuildAppExportStatus getStatus() {
        return status;
    }

    public void setStatus(BuildAppExportStatus status) {
        this.status = status;
    }

    public Timestamp getExportOpDate() {
        return exportOpDate;
    }

    public void setExportOpDate(Timestamp exportOpDate) {
        this.exportOpDate = exportOpDate;
    }
}
