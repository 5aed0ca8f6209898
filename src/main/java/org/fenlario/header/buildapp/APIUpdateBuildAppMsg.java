/*
 * Sends an update of one build app as a PUT on that app's actions path, answered by
 * APIUpdateBuildAppEvent. Only uuid is required; each other field is checked against its length
 * limit only when present.
 */
package org.fenlario.header.buildapp;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Changes a build app's name, description or version; a field left out keeps its value.
 */
@Action(category = "app.buildsystem")
@RestRequest(
        path = "/appcenter/buildapp/{uuid}/actions",
        isAction = true,
        method = HttpMethod.PUT,
        responseClass = APIUpdateBuildAppEvent.class
)
public class APIUpdateBuildAppMsg extends APIMessage {
    /**
     * Bound from the {uuid} placeholder in the request path and checked to name a
     * BuildApplicationVO; checkAccount and operationTarget mark it as the resource the caller's
     * account is checked against and the operation acts on.
     */
    @APIParam(resourceType = BuildApplicationVO.class, checkAccount = true, operationTarget = true)
    private String uuid;
    /**
     * Optional, so null here means the name is not sent; a value over 255 characters is rejected.
     */
    @APIParam(required = false, maxLength = 255)
    private String name;
    /**
     * Allows up to 2048 characters, the same length as the description column on
     * BuildApplicationVO.
     */
    @APIParam(required = false, maxLength = 2048)
    private String description;
    /**
     * Holds a plain string here, while the app's metadata keeps its version nested inside a
     * VersionMeta object.
     */
    @APIParam(required = false, maxLength = 255)
    private String version;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
