/*
 * Names the app whose exported packages a build system should delete and the build system that
 * should act. Being a NeedReplyMessage, it expects a reply.
 */
package org.fenlario.header.buildapp;

import org.fenlario.header.buildsystem.AppBuildSystemMessage;
import org.fenlario.header.message.NeedReplyMessage;

/**
 * Asks a build system to delete the exported packages of one app.
 */
public class DeleteBuildAppHistoryMsg extends NeedReplyMessage implements AppBuildSystemMessage, BuildAppMessage {
    private String appUuid;
    private String buildSystemUuid;

    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    /**
     * Fulfils AppBuildSystemMessage by returning the uuid given to setBuildSystemUuid, or null if
     * none was set.
     */
    @Override
    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }
}
