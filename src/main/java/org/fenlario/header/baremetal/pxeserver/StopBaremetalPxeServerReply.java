package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to StopBaremetalPxeServerMsg, with the PXE server as it is stored now.
 */
public class StopBaremetalPxeServerReply extends MessageReply {
    private BaremetalPxeServerInventory inventory;

    public BaremetalPxeServerInventory getInventory() {
        return inventory;
    }

    public void setInventory(BaremetalPxeServerInventory inventory) {
        this.inventory = inventory;
    }
}
