/*
 * Holds an app's metadata as a plain Serializable bean with getters and setters for each part.
 */
package org.fenlario.header.buildapp;

import java.io.Serializable;
import java.util.List;

/**
 * An app's metadata, as its description file gives it and as BuildApplicationVO.appMetaData keeps
 * it as JSON: id and version, names, its images, logo and thumbnails, the stack template, and the
 * relationship of its vms.
 */
public class BuildAppStruct implements Serializable {
    private String appId;
    /**
     * A nested VersionMeta object rather than a string, so in the JSON form the version sits one
     * level deeper than the other fields.
     */
    private VersionMeta version;
    private String name;
    private String description;
    /**
     * The stack template as text; BuildApplicationVO keeps a template in its own templateContent
     * column as well.
     */
    private String template;
    /**
     * Groups the app's image information in one object instead of spreading it across fields of
     * this class.
     */
    private AppImageInfo imageMeta;
    private String logo;
    /**
     * Has no default, so it is null when the metadata gives no thumbnails rather than an empty
     * list.
     */
    private List<String> thumbs;
    /**
     * Kept as one string; no structure of the vm relationship is checked here.
     */
    private String vmRelationShip;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public VersionMeta getVersion() {
        return version;
    }

    public void setVersion(VersionMeta version) {
        this.version = version;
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

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public AppImageInfo getImageMeta() {
        return imageMeta;
    }

    public void setImageMeta(AppImageInfo imageMeta) {
        this.imageMeta = imageMeta;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public String getVmRelationShip() {
        return vmRelationShip;
    }

    public void setVmRelationShip(String vmRelationShip) {
        this.vmRelationShip = vmRelationShip;
    }
}
