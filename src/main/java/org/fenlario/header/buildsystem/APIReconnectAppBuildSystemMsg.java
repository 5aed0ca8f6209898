/*
 * Request to reconnect one build system by UUID, answered with APIReconnectAppBuildSystemEvent.
 */
package org.fenlario.header.buildsystem;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Sent as a PUT to the build system's actions path with isAction set, rather than to a path of its
 * own.
 */
@RestRequest(
        path = "/appcenter/buildsystem/{uuid}/actions",
        isAction = true,
        method = HttpMethod.PUT,
        responseClass = APIReconnectAppBuildSystemEvent.class
)

public class APIReconnectAppBuildSystemMsg extends APIMessage {
    /**
     * Must name an AppBuildSystemVO resource.
     */
    @APIParam(resourceType = AppBuildSystemVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static APIReconnectAppBuildSystemMsg __example__() {
        APIReconnectAppBuildSystemMsg msg = new APIReconnectAppBuildSystemMsg();
        msg.setUuid(uuid());
        return msg;
    }
}
