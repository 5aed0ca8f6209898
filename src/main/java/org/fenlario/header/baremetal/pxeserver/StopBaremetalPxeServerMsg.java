package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Stops the PXE services on a PXE server and marks it Disabled.
 */
public class StopBaremetalPxeServerMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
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
