/*
 * A JPA entity, one row per cached image copy, with a database-generated id and plain columns. It
 * has no relations or logic, so the code that uses it sets and reads the fields directly.
 * BaremetalImageCacheVO_ exposes a subset of the columns for criteria queries.
 */
package org.fenlario.header.baremetal.instance;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An image copied into the cache of a PXE server, at installUrl on that server; utilization
 * counts its use, and the least used caches are evicted first.
 */
@Entity
@Table
public class BaremetalImageCacheVO {
    /**
     * IDENTITY lets the database assign the id on insert, so the id is null on a new object until
     * it is persisted; Long rather than long allows that null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private Long id;
    /**
     * Stored as a plain uuid string, not a JPA relation, so nothing here checks that the PXE
     * server exists.
     */
    @Column
    private String pxeServerUuid;
    @Column
    private String imageUuid;
    @Column
    private String url;
    @Column
    private String installUrl;
    @Column
    private String mediaType;
    @Column
    private Long size;
    @Column
    private Long actualSize;
    @Column
    private String md5sum;
    /**
     * Kept boxed, so a row saved without it holds null rather than 0.
     */
    @Column
    private Long utilization;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Long getActualSize() {
        return actualSize;
    }

    public void setActualSize(Long actualSize) {
        this.actualSize = actualSize;
    }

    public String getMd5sum() {
        return md5sum;
    }

    public void setMd5sum(String md5sum) {
        this.md5sum = md5sum;
    }

    public Long getUtilization() {
        return utilization;
    }

    public void setUtilization(Long utilization) {
        this.utilization = utilization;
    }
}
