/*
 * POST request at /appcenter/app that publishes a build app as an app, with the body fields under
 * "params". The message checks nothing itself: its limits are declared in the @APIParam
 * annotations on its fields. On success, APIPublishAppEvent returns the new app's inventory. audit
 * then turns that response into an audit record keyed to PublishAppVO, using the new app's uuid
 * when the call succeeded and the empty string when it failed.
 */
package org.fenlario.header.appcenter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.buildapp.BuildAppType;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.other.APIAuditor;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.storage.backup.BackupStorageVO;

@Action(category = "app")
@RestRequest(
        path = "/appcenter/app",
        method = HttpMethod.POST,
        responseClass = APIPublishAppEvent.class,
        parameterName = "params"
)
public class APIPublishAppMsg extends APICreateMessage implements APIAuditor {
    /**
     * Required. It must name a BuildApplicationVO and is checked against the caller's account.
     */
    @APIParam(resourceType = BuildApplicationVO.class, checkAccount = true)
    private String buildAppUuid;
    /**
     * Required and must not be empty; it is capped at 255 characters.
     */
    @APIParam(maxLength = 255, emptyString = false)
    private String name;
    @APIParam(maxLength = 2048, required = false)
    private String description;
    /**
     * Optional free text of up to 524288 characters. It is held as a raw string, and the example
     * puts a JSON object in it.
     */
    @APIParam(required = false, maxLength = 524288)
    private String parameters;
    /**
     * The kind of app center that publishes; the only BuildAppType when left out.
     */
    @APIParam(required = false)
    private BuildAppType appCenterType = BuildAppType.zstack;
    /**
     * Optional, with the same 524288-character cap as parameters.
     */
    @APIParam(required = false, maxLength = 524288)
    private String readme;
    @APIParam(required = false, maxLength = 255)
    private String category;
    @APIParam(required = false, maxLength = 255)
    private String backendFileUuid;
    /**
     * The backup storage whose copies of the build app's images the published app uses.
     */
    @APIParam(resourceType = BackupStorageVO.class)
    private String backendStorageUuid;

    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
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

    public BuildAppType getAppCenterType() {
        return appCenterType;
    }

    public void setAppCenterType(BuildAppType appCenterType) {
        this.appCenterType = appCenterType;
    }

    public String getReadme() {
        return readme;
    }

    public void setReadme(String readme) {
        this.readme = readme;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBackendFileUuid() {
        return backendFileUuid;
    }

    public void setBackendFileUuid(String backendFileUuid) {
        this.backendFileUuid = backendFileUuid;
    }

    public String getBackendStorageUuid() {
        return backendStorageUuid;
    }

    public void setBackendStorageUuid(String backendStorageUuid) {
        this.backendStorageUuid = backendStorageUuid;
    }

    /**
     * On failure the uuid stays the empty string and the cast below is skipped. A failed publish
     * is therefore recorded with no resource uuid but still against PublishAppVO.
     */
    @Override
    public APIAuditor.Result audit(APIMessage msg, APIEvent rsp) {
        String uuid = "";

        if (rsp.isSuccess()) {
            // The cast relies on a successful rsp being the APIPublishAppEvent that this message's
            // responseClass names.
            APIPublishAppEvent evt = (APIPublishAppEvent) rsp;
            uuid = evt.getInventory().getUuid();

        }
        return new APIAuditor.Result(uuid, PublishAppVO.class);
    }


    /**
     * Sample request with a generated build app uuid, a name, a description and a JSON parameters
     * string. The optional fields stay unset, and appCenterType keeps its default.
     */
    public static APIPublishAppMsg __example__() {
        APIPublishAppMsg msg = new APIPublishAppMsg();
        msg.setBuildAppUuid(uuid());
        msg.setDescription("description");
        msg.setName("publishapp");
        // The JSON is sent as plain text. Its memorySize of 1073741824 bytes is 1024 × 1024 ×
        // 1024, that is 1 GiB.
        String param = "{\n" +
                "  \"cpuNum\": 1,\n" +
                "  \"memorySize\": 1073741824\n" +
                "}";
        msg.setParameters(param);
        return msg;
    }
}
