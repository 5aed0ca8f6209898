/*
 * Internal request to delete a build application from a build system. It implements
 * AppBuildSystemMessage, which exposes buildSystemUuid. It also implements BuildAppMessage, which
 * gets the same appUuid.
 */
package org.fenlario.header.buildapp;

import org.fenlario.header.buildsystem.AppBuildSystemMessage;
import org.fenlario.header.message.NeedReplyMessage;

public class BuildAppDeleteMsg extends NeedReplyMessage implements AppBuildSystemMessage, BuildAppMessage {
    private String appUuid;
    private String buildSystemUuid;

    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    @Override
    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }

    /**
     * Returns appUuid, so getAppUuid and getBuildAppUuid always agree; there is no separate field.
     */
    @Override
    public String getBuildAppUuid() {
        return appUuid;
    }
}
