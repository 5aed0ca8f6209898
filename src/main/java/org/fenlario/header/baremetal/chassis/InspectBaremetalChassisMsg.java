package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Boots a chassis from PXE for hardware discovery and starts the hardware-info check.
 */
public class InspectBaremetalChassisMsg extends NeedReplyMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
