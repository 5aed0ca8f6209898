/*
 * Reply to CreateStackResourceMsg; inventory stays null unless it is set.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.MessageReply;

/**
 * The created stack.
 */
public class CreateStackResourceReply extends MessageReply {
    private ResourceStackInventory inventory;

    public ResourceStackInventory getInventory() {
        return inventory;
    }

    public void setInventory(ResourceStackInventory inventory) {
        this.inventory = inventory;
    }
}
