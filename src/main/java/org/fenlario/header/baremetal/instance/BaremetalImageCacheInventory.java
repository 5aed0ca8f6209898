/*
 * Copies each column of a BaremetalImageCacheVO into a serializable value object through the
 * static valueOf. The cache row can then leave the persistence layer. After that, the plain
 * getters and setters read and change the copy without touching the entity.
 */
package org.fenlario.header.baremetal.instance;

import java.io.Serializable;

/**
 * The view of a BaremetalImageCacheVO: an image copied into the cache of a PXE server.
 */
public class BaremetalImageCacheInventory implements Serializable {
    private Long id;
    private String pxeServerUuid;
    private String imageUuid;
    private String url;
    private String installUrl;
    private String mediaType;
    /**
     * size and actualSize are boxed Longs, so an absent value stays null instead of 0.
     */
    private Long size;
    private Long actualSize;
    private String md5sum;
    /**
     * Copied as is from the entity; this class never changes it on its own.
     */
    private Long utilization;

    /**
     * Reads each getter of the entity once and assigns the field of the same name. A null vo
     * throws NullPointerException at the first getter. A boxed Long field stays null when the
     * entity's field is null.
     */
    public static BaremetalImageCacheInventory valueOf(BaremetalImageCacheVO vo) {
        BaremetalImageCacheInventory inv = new BaremetalImageCacheInventory();
        inv.id = vo.getId();
        inv.pxeServerUuid = vo.getPxeServerUuid();
        inv.imageUuid = vo.getImageUuid();
        inv.url = vo.getUrl();
        inv.installUrl = vo.getInstallUrl();
        inv.mediaType = vo.getMediaType();
        inv.size = vo.getSize();
        inv.actualSize = vo.getActualSize();
        inv.md5sum = vo.getMd5sum();
        inv.utilization = vo.getUtilization();
        return inv;
    }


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
