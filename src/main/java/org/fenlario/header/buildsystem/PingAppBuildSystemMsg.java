/*
 * Message that needs a reply, aimed at one build system by UUID.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.NeedReplyMessage;

public class PingAppBuildSystemMsg extends NeedReplyMessage implements AppBuildSystemMessage {
    private String buildSystemUuid;

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }

    /**
     * Overrides the interface default, which returns null, with the stored UUID.
     */
    @Override
    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }
}
