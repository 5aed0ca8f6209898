package org.fenlario.header.baremetal.chassis;

import java.io.Serializable;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * The outcome of one item of a batch create: the chassis's IPMI address and port, and the error
 * when it was not added (null when it was).
 */
public class CreateBaremetalChassisResult implements Serializable {
    private String ipmiAddress;
    private Integer ipmiPort;
    private ErrorCode error;

    public CreateBaremetalChassisResult(String ipmiAddress, Integer ipmiPort, ErrorCode error) {
        this.ipmiAddress = ipmiAddress;
        this.ipmiPort = ipmiPort;
        this.error = error;
    }

    public String getIpmiAddress() {
        return ipmiAddress;
    }

    public Integer getIpmiPort() {
        return ipmiPort;
    }

    public ErrorCode getError() {
        return error;
    }
}
