package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Powers a chassis off through its BMC; the bare metal instance on it becomes Stopped.
 */
@RestRequest(path = "/baremetal/chassis/{chassisUuid}/actions", method = HttpMethod.PUT, isAction = true,
        responseClass = APIPowerOffBaremetalChassisEvent.class)
public class APIPowerOffBaremetalChassisMsg extends APIMessage {
    @APIParam(resourceType = BaremetalChassisVO.class)
    private String chassisUuid;

    public String getChassisUuid() {
        return chassisUuid;
    }

    public void setChassisUuid(String chassisUuid) {
        this.chassisUuid = chassisUuid;
    }
}
