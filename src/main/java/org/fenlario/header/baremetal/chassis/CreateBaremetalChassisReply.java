package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.MessageReply;

/**
 * The added chassis, or the error that kept it out.
 */
public class CreateBaremetalChassisReply extends MessageReply {
    private BaremetalChassisInventory inventory;

    public BaremetalChassisInventory getInventory() {
        return inventory;
    }

    public void setInventory(BaremetalChassisInventory inventory) {
        this.inventory = inventory;
    }
}
