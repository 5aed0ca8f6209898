/*
 * Synchronous POST at /appcenter/buildapp/check that asks which parameters a build app expects.
 * The reply lists them as StackParameters entries.
 */
package org.fenlario.header.buildapp;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;

@Action(category = "app.buildsystem", names = {"read"})
@RestRequest(
        path = "/appcenter/buildapp/check",
        method = HttpMethod.POST,
        responseClass = APICheckBuildAppParametersReply.class,
        parameterName = "params"
)
public class APICheckBuildAppParametersMsg extends APISyncCallMessage {
    // Defaults to zstack, which is also its only valid value. Leaving the field out and sending
    // zstack therefore act the same.
    @APIParam(required = false, validValues = {"zstack"})
    private String type = "zstack";
    // Required. It must name a BuildApplicationVO and is checked against the caller's account.
    @APIParam(resourceType = BuildApplicationVO.class, checkAccount = true)
    private String uuid;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    // Sample request naming a generated build app uuid; type keeps its default.
    public static APICheckBuildAppParametersMsg __example__() {
        APICheckBuildAppParametersMsg msg = new APICheckBuildAppParametersMsg();
        msg.setUuid(uuid());
        return msg;
    }

}
