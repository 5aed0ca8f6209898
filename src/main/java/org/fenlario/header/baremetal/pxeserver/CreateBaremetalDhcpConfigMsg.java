package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Writes the DHCP config that lets a chassis boot from the PXE server.
 */
public class CreateBaremetalDhcpConfigMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
    private String pxeServerUuid;
    private String chassisUuid;

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }
    public String getChassisUuid() {
        return chassisUuid;
    }

    public void setChassisUuid(String chassisUuid) {
        this.chassisUuid = chassisUuid;
    }
}
