package org.fenlario.header.baremetal.instance;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Destroys a bare metal instance: its configs, NoVNC proxy and terminal proxy on its PXE server
 * are removed.
 */
public class DestroyBaremetalInstanceMsg extends NeedReplyMessage implements BaremetalInstanceMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getBaremetalInstanceUuid() {
        return uuid;
    }
}
