package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.MessageReply;

/**
 * The chassis as stored once its PXE boot has begun, or the error.
 */
public class InspectBaremetalChassisReply extends MessageReply {
    private BaremetalChassisInventory inventory;

    public BaremetalChassisInventory getInventory() {
        return inventory;
    }

    public void setInventory(BaremetalChassisInventory inventory) {
        this.inventory = inventory;
    }
}
