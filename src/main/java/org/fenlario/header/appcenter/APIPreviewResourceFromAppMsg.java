/*
 * Synchronous API message on POST /appcenter/app/{appUuid}/stack/preview, among the read actions
 * of the app category, answered with an APIPreviewResourceFromAppReply.
 */
package org.fenlario.header.appcenter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;

/**
 * Previews a stack from a published app: answers the app's pre-parameters, creating nothing.
 */
@Action(category = "app", names = {"read"})
@RestRequest(
        path = "/appcenter/app/{appUuid}/stack/preview",
        method = HttpMethod.POST,
        parameterName = "params",
        responseClass = APIPreviewResourceFromAppReply.class
)
public class APIPreviewResourceFromAppMsg extends APISyncCallMessage {
    // Must name a PublishAppVO, checked against the caller's account.
    @APIParam(resourceType = PublishAppVO.class, checkAccount = true)
    private String appUuid;
    // Optional, given as text and not parsed here.
    @APIParam(required = false)
    private String parameters;

    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }
}
