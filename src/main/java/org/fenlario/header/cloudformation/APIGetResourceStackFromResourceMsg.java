/*
 * Holds the request for GET /cloudformation/resources/{resourceUuid}/stack, with the uuid taken
 * from the path, answered by APIGetResourceStackFromResourceReply.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Finds the stack that created a resource.
 */
@RestRequest(
        path = "/cloudformation/resources/{resourceUuid}/stack",
        method = HttpMethod.GET,
        responseClass = APIGetResourceStackFromResourceReply.class
)
public class APIGetResourceStackFromResourceMsg extends APISyncCallMessage {
    /**
     * Required but has no resourceType, so the annotation does not check the uuid against any
     * table and it may name a resource of any kind.
     */
    @APIParam
    private String resourceUuid;

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }
}
