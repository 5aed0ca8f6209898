package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Removes from the PXE server the configs of the instance that boots from pxeNicMac.
 */
public class DeleteBaremetalInstanceConfigsMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
    private String pxeServerUuid;
    private String pxeNicMac;

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }
    public String getPxeNicMac() {
        return pxeNicMac;
    }

    public void setPxeNicMac(String pxeNicMac) {
        this.pxeNicMac = pxeNicMac;
    }
}
