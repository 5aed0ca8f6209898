/*
 * Delete request for one chassis, answered by APIDeleteBaremetalChassisEvent.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Deletes a chassis through the deletion cascade; deleting one that is gone succeeds.
 */
@RestRequest(path = "/baremetal/chassis/{uuid}", method = HttpMethod.DELETE,
        responseClass = APIDeleteBaremetalChassisEvent.class)
public class APIDeleteBaremetalChassisMsg extends APIDeleteMessage {
    /**
     * successIfResourceNotExisting lets a uuid with no BaremetalChassisVO behind it end without an
     * error, so a repeated delete gets the same answer as the first.
     */
    @APIParam(resourceType = BaremetalChassisVO.class, successIfResourceNotExisting = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
