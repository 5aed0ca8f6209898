/*
 * Holds the request for GET /cloudformation/stack/{uuid}/resources, answered synchronously with
 * APIGetResourceFromResourceStackReply.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Lists the resources a stack created, in the order of their creation.
 */
@RestRequest(
        path = "/cloudformation/stack/{uuid}/resources",
        method = HttpMethod.GET,
        responseClass = APIGetResourceFromResourceStackReply.class
)
public class APIGetResourceFromResourceStackMsg extends APISyncCallMessage {
    /**
     * Unlike the delete requests, a uuid with no matching ResourceStackVO fails the parameter
     * check instead of succeeding.
     */
    @APIParam(resourceType = ResourceStackVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
