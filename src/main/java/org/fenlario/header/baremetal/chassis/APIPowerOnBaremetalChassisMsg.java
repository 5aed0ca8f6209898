package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Powers a chassis on through its BMC; the bare metal instance on it becomes Starting.
 */
@RestRequest(path = "/baremetal/chassis/{chassisUuid}/actions", method = HttpMethod.PUT, isAction = true,
        responseClass = APIPowerOnBaremetalChassisEvent.class)
public class APIPowerOnBaremetalChassisMsg extends APIMessage {
    @APIParam(resourceType = BaremetalChassisVO.class)
    private String chassisUuid;

    public String getChassisUuid() {
        return chassisUuid;
    }

    public void setChassisUuid(String chassisUuid) {
        this.chassisUuid = chassisUuid;
    }
}
