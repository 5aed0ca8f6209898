package org.fenlario.header.buildsystem;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Asks a build system to delete itself, sent by its cascade extension; routed by its uuid.
 */
public class BuildSystemDeleteMsg extends NeedReplyMessage implements AppBuildSystemMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getBuildSystemUuid() {
        return uuid;
    }
}
