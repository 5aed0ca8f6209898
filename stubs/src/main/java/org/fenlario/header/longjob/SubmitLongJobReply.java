package org.fenlario.header.longjob;

import org.fenlario.header.message.MessageReply;

/**
 * Stand-in for the absent server core: the recorded job, answered once it has started.
 */
public class SubmitLongJobReply extends MessageReply {
    private LongJobInventory inventory;

    public LongJobInventory getInventory() {
        return inventory;
    }

    public void setInventory(LongJobInventory inventory) {
        this.inventory = inventory;
    }
}
