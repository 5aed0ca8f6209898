/*
 * POST request that adds one chassis, answered by APICreateBaremetalChassisEvent.
 * BaremetalChassisValidator rejects it when a chassis with the same address and port already
 * exists. For example, a second chassis at an existing address with port 623 fails, while the same
 * address with port 624 passes.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Adds a chassis by the address, port and login of its BMC.
 */
@RestRequest(path = "/baremetal/chassis", method = HttpMethod.POST, parameterName = "params",
        responseClass = APICreateBaremetalChassisEvent.class)
public class APICreateBaremetalChassisMsg extends APICreateMessage {
    /**
     * Required, with at most 255 characters.
     */
    @APIParam(maxLength = 255)
    private String name;
    @APIParam(required = false, maxLength = 2048)
    private String description;
    /**
     * Must not be an empty string; together with ipmiPort it must not match an existing chassis.
     */
    @APIParam(emptyString = false)
    private String ipmiAddress;
    /**
     * The initializer gives 623, the standard IPMI over LAN port, when a request leaves the port
     * unset; a value that is set must lie in 1 to 65535.
     */
    @APIParam(required = false, numberRange = {1, 65535})
    private Integer ipmiPort = 623;
    /**
     * Optional, as is the password below.
     */
    @APIParam(required = false)
    private String ipmiUsername;
    @APIParam(required = false)
    private String ipmiPassword;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getIpmiAddress() {
        return ipmiAddress;
    }

    public void setIpmiAddress(String ipmiAddress) {
        this.ipmiAddress = ipmiAddress;
    }

    public Integer getIpmiPort() {
        return ipmiPort;
    }

    public void setIpmiPort(Integer ipmiPort) {
        this.ipmiPort = ipmiPort;
    }

    public String getIpmiUsername() {
        return ipmiUsername;
    }

    public String getIpmiPassword() {
        return ipmiPassword;
    }
}
