/*
 * Reply that carries one ZdfsInventory for an add operation in its inv field.
 */
package org.fenlario.header.zdfs;

import org.fenlario.header.message.MessageReply;

public class AddZdfsReply extends MessageReply {
    private ZdfsInventory inv;

    public ZdfsInventory getInv() {
        return inv;
    }

    public void setInv(ZdfsInventory inv) {
        this.inv = inv;
    }
}
