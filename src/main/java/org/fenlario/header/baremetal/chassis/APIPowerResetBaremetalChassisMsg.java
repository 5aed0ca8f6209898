/*
 * PUT action request that binds {chassisUuid} on the chassis's actions path, as the power-on and
 * power-off requests do. It is answered by APIPowerResetBaremetalChassisEvent, which carries the
 * BMC's error when the reset fails.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Resets the power of a chassis through its BMC.
 */
@RestRequest(path = "/baremetal/chassis/{chassisUuid}/actions", method = HttpMethod.PUT, isAction = true,
        responseClass = APIPowerResetBaremetalChassisEvent.class)
public class APIPowerResetBaremetalChassisMsg extends APIMessage {
    /**
     * Declared as the uuid of a BaremetalChassisVO.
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
