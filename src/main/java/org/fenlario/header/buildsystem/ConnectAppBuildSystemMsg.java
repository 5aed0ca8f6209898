package org.fenlario.header.buildsystem;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Asks a build system to connect to its agent; routed by the build system uuid.
 */
public class ConnectAppBuildSystemMsg extends NeedReplyMessage implements AppBuildSystemMessage {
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
