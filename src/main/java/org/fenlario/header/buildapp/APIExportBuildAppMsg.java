/*
 * API request to export one build application, identified by uuid. It is sent as a PUT on the
 * build app's actions path, runs under a default timeout of one hour, and is answered with an
 * APIExportBuildAppEvent.
 */
package org.fenlario.header.buildapp;

import java.util.concurrent.TimeUnit;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.DefaultTimeout;
import org.fenlario.header.rest.RestRequest;

@Action(category = "image")
@RestRequest(path = "/appcenter/buildapp/{uuid}/actions", isAction = true, method = HttpMethod.PUT, responseClass = APIExportBuildAppEvent.class)
@DefaultTimeout(timeunit = TimeUnit.HOURS, value = 1)
public class APIExportBuildAppMsg extends APIMessage {
    /**
     * The id is declared as a BuildApplicationVO resource, with account checking on, and it is the
     * target of the operation.
     */
    @APIParam(resourceType = BuildApplicationVO.class, checkAccount = true, operationTarget = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Builds a sample request whose uuid comes from the inherited uuid() helper.
     */
    public static APIExportBuildAppMsg __example__() {
        APIExportBuildAppMsg msg = new APIExportBuildAppMsg();
        msg.setUuid(uuid());
        return msg;
    }
}
