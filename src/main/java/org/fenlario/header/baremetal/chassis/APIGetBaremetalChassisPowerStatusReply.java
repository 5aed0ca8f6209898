package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIReply;

/**
 * The power status the BMC reports: "on" or "off".
 */
public class APIGetBaremetalChassisPowerStatusReply extends APIReply {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
