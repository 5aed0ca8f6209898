package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Deletes one chassis: its DHCP config on its PXE server, its hardware info and its row. Sent by
 * the chassis cascade on deletion.
 */
public class DeleteBaremetalChassisMsg extends NeedReplyMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
