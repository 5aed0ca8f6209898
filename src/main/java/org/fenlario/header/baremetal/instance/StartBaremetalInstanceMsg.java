package org.fenlario.header.baremetal.instance;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Starts a bare metal instance: an unprovisioned one boots from PXE to deploy its OS, a
 * provisioned one boots from its disk. With reboot a chassis that is on is reset.
 */
public class StartBaremetalInstanceMsg extends NeedReplyMessage implements BaremetalInstanceMessage {
    private String uuid;
    private boolean reboot;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean getReboot() {
        return reboot;
    }

    public void setReboot(boolean reboot) {
        this.reboot = reboot;
    }

    @Override
    public String getBaremetalInstanceUuid() {
        return uuid;
    }
}
