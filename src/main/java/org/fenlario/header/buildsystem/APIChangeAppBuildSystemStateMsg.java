/*
 * Changes the state of one build system as a PUT on its actions path, answered by
 * APIChangeAppBuildSystemStateEvent.
 */
package org.fenlario.header.buildsystem;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Enables or disables a build system; a disabled one builds no new apps.
 */
@Action(category = "app.buildsystem")
@RestRequest(
        path = "/appcenter/buildsystem/{uuid}/actions",
        isAction = true,
        method = HttpMethod.PUT,
        responseClass = APIChangeAppBuildSystemStateEvent.class
)
public class APIChangeAppBuildSystemStateMsg extends APIMessage {
    /**
     * Bound from the path and checked to name an AppBuildSystemVO; unlike the build app update, no
     * checkAccount flag is set.
     */
    @APIParam(resourceType = AppBuildSystemVO.class)
    private String uuid;
    /**
     * Only "enable" or "disable" passes this check; any other value is rejected before a handler
     * runs.
     */
    @APIParam(validValues = {"enable", "disable"})
    private String stateEvent;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStateEvent() {
        return stateEvent;
    }

    public void setStateEvent(String stateEvent) {
        this.stateEvent = stateEvent;
    }
}
