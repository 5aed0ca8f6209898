/*
 * A reply that adds one inventory field to MessageReply; the field stays null until setInventory
 * is called.
 */
package org.fenlario.header.baremetal.instance;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to StartBaremetalInstanceMsg, with the started instance.
 */
public class StartBaremetalInstanceReply extends MessageReply {
    private BaremetalInstanceInventory inventory;

    public BaremetalInstanceInventory getInventory() {
        return inventory;
    }

    public void setInventory(BaremetalInstanceInventory inventory) {
        this.inventory = inventory;
    }
}
