/*
 * Synchronous GET at /appcenter/app/resources that asks which resources belong to a published app.
 * The answer comes back as APIGetResourceFromPublishAppReply, a list of resource structs.
 */
package org.fenlario.header.appcenter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;

@Action(category = "app", names = {"read"})
@RestRequest(
        path = "/appcenter/app/resources",
        method = HttpMethod.GET,
        responseClass = APIGetResourceFromPublishAppReply.class
)
public class APIGetResourceFromPublishAppMsg extends APISyncCallMessage {
    // Optional. When given, it must name a PublishAppVO and is checked against the caller's
    // account.
    @APIParam(resourceType = PublishAppVO.class, checkAccount = true, required = false)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    // Builds a sample request whose uuid comes from the inherited uuid() helper.
    public static APIGetResourceFromPublishAppMsg __example__() {
        APIGetResourceFromPublishAppMsg msg = new APIGetResourceFromPublishAppMsg();
        msg.setUuid(uuid());
        return msg;
    }

}
