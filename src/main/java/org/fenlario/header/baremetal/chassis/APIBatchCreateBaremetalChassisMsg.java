package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Adds many chassis in one long job. baremetalChassisInfo is a JSON list of objects with the
 * fields of APICreateBaremetalChassisMsg (name, description, ipmiAddress, ipmiPort, ipmiUsername,
 * ipmiPassword).
 */
@RestRequest(path = "/baremetal/chassis/batch", method = HttpMethod.POST, parameterName = "params",
        responseClass = APIBatchCreateBaremetalChassisEvent.class)
public class APIBatchCreateBaremetalChassisMsg extends APIMessage {
    @APIParam(emptyString = false)
    private String baremetalChassisInfo;

    public String getBaremetalChassisInfo() {
        return baremetalChassisInfo;
    }

    public void setBaremetalChassisInfo(String baremetalChassisInfo) {
        this.baremetalChassisInfo = baremetalChassisInfo;
    }
}
