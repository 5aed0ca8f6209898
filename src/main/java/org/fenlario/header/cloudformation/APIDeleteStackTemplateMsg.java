/*
 * Holds the request for DELETE /cloudformation/template/{uuid}, with the uuid taken from the path,
 * answered by APIDeleteStackTemplateEvent.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Deletes a stored template; stacks made from it keep their own copy.
 */
@RestRequest(
        path = "/cloudformation/template/{uuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDeleteStackTemplateEvent.class
)
public class APIDeleteStackTemplateMsg extends APIDeleteMessage {
    /**
     * Deleting a template that no longer exists still succeeds, so the call can be repeated safely
     * without error.
     */
    @APIParam(resourceType = StackTemplateVO.class, successIfResourceNotExisting = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
