package org.fenlario.header.image;

import org.fenlario.header.message.MessageReply;

/**
 * Stand-in for the absent server core: the image an AddImageMsg added.
 */
public class AddImageReply extends MessageReply {
    private ImageInventory inventory;

    public ImageInventory getInventory() {
        return inventory;
    }

    public void setInventory(ImageInventory inventory) {
        this.inventory = inventory;
    }
}
