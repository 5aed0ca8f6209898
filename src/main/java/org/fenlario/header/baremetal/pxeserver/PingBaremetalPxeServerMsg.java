package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Asks the agent of a PXE server whether it answers; the ping tracker sends it.
 */
public class PingBaremetalPxeServerMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getPxeServerUuid() {
        return uuid;
    }
}
