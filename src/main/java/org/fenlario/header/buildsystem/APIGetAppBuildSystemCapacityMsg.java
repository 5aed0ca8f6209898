/*
 * Reads a build system's capacity with a synchronous GET on its capacity path, answered by
 * APIGetAppBuildSystemCapacityReply. The Action lists it under the read name.
 */
package org.fenlario.header.buildsystem;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;

/**
 * Reads the total and available capacity a build system last reported.
 */
@Action(category = "app.buildsystem", names = {"read"})
@RestRequest(
        path = "/appcenter/buildsystem/{uuid}/capacity",
        method = HttpMethod.GET,
        responseClass = APIGetAppBuildSystemCapacityReply.class
)
public class APIGetAppBuildSystemCapacityMsg extends APISyncCallMessage {
    // The only parameter; it comes from the {uuid} placeholder and must name an AppBuildSystemVO.
    @APIParam(resourceType = AppBuildSystemVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
