package org.fenlario.header.buildapp;

import java.io.Serializable;

/**
 * The version part of an app's metadata, such as {"version": "1.0.0"}.
 */
public class VersionMeta implements Serializable {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
