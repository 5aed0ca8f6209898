/*
 * Serializable description of an application's images, split into two groups. The upload group has
 * a path and a map of string pairs. The build group has a path and a list of CreateImageStruct
 * entries. Each group has its own size.
 */
package org.fenlario.header.buildapp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.fenlario.header.configuration.PythonClassInventory;

/**
 * Marked for the Python inventory generator, so renaming fields affects that generated form.
 */
@PythonClassInventory
public class AppImageInfo implements Serializable {
    private String uploadPath;
    /**
     * Keys and values are both plain strings; nothing here checks them.
     */
    private Map<String, String> uploadImages;

    private String buildPath;
    /**
     * Unlike uploadImages, build entries are structured CreateImageStruct objects.
     */
    private List<CreateImageStruct> buildImages;

    /**
     * Boxed Long, so a size left unset reads as null rather than zero; callers must null-check
     * before arithmetic.
     */
    private Long uploadSize;
    private Long buildSize;

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getBuildPath() {
        return buildPath;
    }

    public void setBuildPath(String buildPath) {
        this.buildPath = buildPath;
    }

    public Map<String, String> getUploadImages() {
        return uploadImages;
    }

    public void setUploadImages(Map<String, String> uploadImages) {
        this.uploadImages = uploadImages;
    }

    public List<CreateImageStruct> getBuildImages() {
        return buildImages;
    }

    public void setBuildImages(List<CreateImageStruct> buildImages) {
        this.buildImages = buildImages;
    }

    public Long getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(Long uploadSize) {
        this.uploadSize = uploadSize;
    }

    public Long getBuildSize() {
        return buildSize;
    }

    public void setBuildSize(Long buildSize) {
        this.buildSize = buildSize;
    }
}
