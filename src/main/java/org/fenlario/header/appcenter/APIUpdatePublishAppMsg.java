/*
 * API action on PUT /appcenter/app/{uuid}/actions, answered with an APIUpdatePublishAppEvent.
 */
package org.fenlario.header.appcenter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Changes a published app's name or description; a field left out keeps its value.
 */
@Action(category = "app")
@RestRequest(
        path = "/appcenter/app/{uuid}/actions",
        isAction = true,
        method = HttpMethod.PUT,
        responseClass = APIUpdatePublishAppEvent.class
)
public class APIUpdatePublishAppMsg extends APIMessage {
    /**
     * Must name a PublishAppVO, checked against the caller's account.
     */
    @APIParam(resourceType = PublishAppVO.class, checkAccount = true)
    private String uuid;
    /**
     * Optional, up to 255 characters. emptyString = false rejects an empty name, while leaving it
     * out keeps the old one.
     */
    @APIParam(required = false, maxLength = 255, emptyString = false)
    private String name;
    /**
     * Optional, up to 2048 characters.
     */
    @APIParam(required = false, maxLength = 2048)
    private String description;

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
}
