/*
 * API message for POST /appcenter/app/{appUuid}/stack, answered with an
 * APICreateResourceStackEvent; its @APIParam rules are checked before it is handled. appUuid must
 * be a PublishAppVO checked against the caller's account, name is required with at most 255
 * characters, and the other fields are optional.
 */
package org.fenlario.header.appcenter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.cloudformation.APICreateResourceStackEvent;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Creates a resource stack from a published app's template and pre-parameters, with the given
 * parameter values (a JSON object text). Rollback is on unless false is given; with
 * withoutAppInfo the stack is not tagged with the app.
 */
@Action(category = "app")
@RestRequest(
        path = "/appcenter/app/{appUuid}/stack",
        method = HttpMethod.POST,
        parameterName = "params",
        responseClass = APICreateResourceStackEvent.class
)
public class APICreateResourceStackFromAppMsg extends APICreateMessage {
    @APIParam(resourceType = PublishAppVO.class, checkAccount = true)
    private String appUuid;
    @APIParam(maxLength = 255)
    private String name;
    /**
     * Optional, at most 2048 characters.
     */
    @APIParam(required = false, maxLength = 2048)
    private String description;
    /**
     * Kept as text and not parsed here.
     */
    @APIParam(required = false)
    private String parameters;
    /**
     * Boxed so that a missing value (null) can be told apart from an explicit false.
     */
    @APIParam(required = false)
    private Boolean rollback;
    /**
     * Primitive, so it is false unless sent, and the stack is then tagged with the app.
     */
    @APIParam(required = false)
    private boolean withoutAppInfo;

    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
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

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public Boolean getRollback() {
        return rollback;
    }

    public void setRollback(Boolean rollback) {
        this.rollback = rollback;
    }

    public boolean isWithoutAppInfo() {
        return withoutAppInfo;
    }

    public void setWithoutAppInfo(boolean withoutAppInfo) {
        this.withoutAppInfo = withoutAppInfo;
    }
}
