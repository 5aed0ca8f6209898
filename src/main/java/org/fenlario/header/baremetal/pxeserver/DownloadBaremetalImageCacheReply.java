/*
 * Hands the caller of DownloadBaremetalImageCacheMsg the image cache record, as an inventory
 * rather than as the entity.
 */
package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.baremetal.instance.BaremetalImageCacheInventory;
import org.fenlario.header.message.MessageReply;

/**
 * The answer to DownloadBaremetalImageCacheMsg, with the image cache written.
 */
public class DownloadBaremetalImageCacheReply extends MessageReply {
    /**
     * Stays null until setInventory is called.
     */
    private BaremetalImageCacheInventory inventory;

    public BaremetalImageCacheInventory getInventory() {
        return inventory;
    }

    public void setInventory(BaremetalImageCacheInventory inventory) {
        this.inventory = inventory;
    }
}
