/*
 * API message for DELETE /appcenter/app/{uuid}, answered with an APIDeletePublishAppEvent.
 */
package org.fenlario.header.appcenter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Deletes a published app through the deletion cascade; an app already gone counts as deleted.
 */
@Action(category = "app")
@RestRequest(
        path = "/appcenter/app/{uuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDeletePublishAppEvent.class
)
public class APIDeletePublishAppMsg extends APIDeleteMessage {
    /**
     * Must name a PublishAppVO, checked against the caller's account.
     */
    @APIParam(resourceType = PublishAppVO.class, checkAccount = true, successIfResourceNotExisting = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
