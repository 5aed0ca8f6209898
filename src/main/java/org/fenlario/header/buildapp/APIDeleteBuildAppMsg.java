/*
 * Defines the REST request that deletes one build app: a DELETE whose path carries the target
 * uuid, checked against the caller's account and answered with an APIDeleteBuildAppEvent.
 */
package org.fenlario.header.buildapp;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

@RestRequest(
        path = "/appcenter/buildapp/{uuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDeleteBuildAppEvent.class
)
public class APIDeleteBuildAppMsg extends APIDeleteMessage {

    /**
     * Required; must name a BuildApplicationVO and fills the {uuid} segment of the DELETE path.
     */
    @APIParam(resourceType = BuildApplicationVO.class, checkAccount = true, operationTarget = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Sample request that sets only the uuid, taken from the inherited uuid() helper.
     */
    public static APIDeleteBuildAppMsg __example__() {
        APIDeleteBuildAppMsg msg = new APIDeleteBuildAppMsg();
        msg.setUuid(uuid());
        return msg;
    }
}
