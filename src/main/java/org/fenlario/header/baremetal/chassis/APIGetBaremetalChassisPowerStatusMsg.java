/*
 * Synchronous request, sent as a GET on the chassis's power-status path. It is answered at once by
 * APIGetBaremetalChassisPowerStatusReply, whose status is on or off, rather than by an event.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Asks a chassis's BMC whether the chassis is powered on.
 */
@RestRequest(path = "/baremetal/chassis/{chassisUuid}/power-status", method = HttpMethod.GET,
        responseClass = APIGetBaremetalChassisPowerStatusReply.class)
public class APIGetBaremetalChassisPowerStatusMsg extends APISyncCallMessage {
    /**
     * Fills the {chassisUuid} placeholder of the path and is declared as the uuid of a
     * BaremetalChassisVO.
     */
    @APIParam(resourceType = BaremetalChassisVO.class)
    private String chassisUuid;

    public String getChassisUuid() {
        return chassisUuid;
    }

    public void setChassisUuid(String chassisUuid) {
        this.chassisUuid = chassisUuid;
    }
}
