/*
 * Request to delete one build system, sent as an HTTP DELETE on its UUID path and answered with
 * APIDeleteAppBuildSystemEvent. It extends APIDeleteMessage rather than APIMessage.
 */
package org.fenlario.header.buildsystem;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

@RestRequest(
        path = "/appcenter/buildsystem/{uuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDeleteAppBuildSystemEvent.class
)
public class APIDeleteAppBuildSystemMsg extends APIDeleteMessage {
    /**
     * Matches the {uuid} variable in the path and must name an AppBuildSystemVO resource.
     */
    @APIParam(resourceType = AppBuildSystemVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static APIDeleteAppBuildSystemMsg __example__() {
        APIDeleteAppBuildSystemMsg msg = new APIDeleteAppBuildSystemMsg();
        msg.setUuid(uuid());
        return msg;
    }
}
