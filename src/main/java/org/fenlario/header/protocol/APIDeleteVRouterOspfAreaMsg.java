package org.fenlario.header.protocol;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Deletes an OSPF area with the networks put into it; deleting an area that is gone succeeds.
 */
@RestRequest(
        path = "/vrouter/ospf/areas/{uuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDeleteVRouterOspfAreaEvent.class
)
public class APIDeleteVRouterOspfAreaMsg extends APIDeleteMessage {
    @APIParam(resourceType = RouterAreaVO.class, successIfResourceNotExisting = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
