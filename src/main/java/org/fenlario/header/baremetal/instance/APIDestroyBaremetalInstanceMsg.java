package org.fenlario.header.baremetal.instance;

import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Deletes a bare metal instance through the deletion cascade; deleting one that is gone succeeds.
 */
@RestRequest(path = "/baremetal/instances/{uuid}", method = HttpMethod.DELETE,
        responseClass = APIDestroyBaremetalInstanceEvent.class)
public class APIDestroyBaremetalInstanceMsg extends APIDeleteMessage {
    @APIParam(resourceType = BaremetalInstanceVO.class, successIfResourceNotExisting = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
