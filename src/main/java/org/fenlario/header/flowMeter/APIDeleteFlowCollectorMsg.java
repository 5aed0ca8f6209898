/*
 * DELETE request on a collector's path that carries only the collector uuid. It extends
 * APIDeleteMessage, and its reply is APIDeleteFlowCollectorEvent.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Deletes a collector; deleting one that does not exist succeeds.
 */
@RestRequest(
        path = "/flowmeters/collectors/{uuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDeleteFlowCollectorEvent.class
)
public class APIDeleteFlowCollectorMsg extends APIDeleteMessage {
    /**
     * successIfResourceNotExisting lets the call succeed when no FlowCollectorVO has this uuid,
     * instead of failing the check.
     */
    @APIParam(resourceType = FlowCollectorVO.class, successIfResourceNotExisting = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
