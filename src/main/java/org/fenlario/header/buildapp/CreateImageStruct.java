/*
 * Describes one image of an app as a Serializable bean, with nothing validated here.
 */
package org.fenlario.header.buildapp;

import java.io.Serializable;

/**
 * One image of an app as its metadata describes it; url is the image file, relative to the app's
 * folder until the build system joins it to the folder.
 */
public class CreateImageStruct implements Serializable {
    private String name;
    private String description;
    private String url;
    /**
     * Free-form strings, like mediaType, platform and architecture; this class does not restrict
     * their values.
     */
    private String format;
    private String guestOSType;
    private String mediaType;
    private String platform;
    private String architecture;
    /**
     * A primitive, so it is false when not set rather than null.
     */
    private boolean system;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getGuestOSType() {
        return guestOSType;
    }

    public void setGuestOSType(String guestOSType) {
        this.guestOSType = guestOSType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getArchitecture() {
        return architecture;
    }

    public void setArchitecture(String architecture) {
        this.architecture = architecture;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }
}
