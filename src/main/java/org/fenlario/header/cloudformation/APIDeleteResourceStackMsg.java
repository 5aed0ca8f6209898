/*
 * Holds the request for DELETE /cloudformation/stack/{uuid}, with the uuid taken from the path,
 * answered by APIDeleteResourceStackEvent.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Deletes a stack: the resources it created, then its rows.
 */
@RestRequest(
        path = "/cloudformation/stack/{uuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDeleteResourceStackEvent.class
)
public class APIDeleteResourceStackMsg extends APIDeleteMessage {
    /**
     * A uuid with no matching ResourceStackVO is reported as success, so repeating the delete does
     * not fail.
     */
    @APIParam(resourceType = ResourceStackVO.class, successIfResourceNotExisting = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
