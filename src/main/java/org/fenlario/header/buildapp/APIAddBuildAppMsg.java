/*
 * POST request at /appcenter/buildapp/add that adds a build app from a package at a url,
 * optionally tied to a backup storage, with the body fields under "params". On success,
 * APIAddBuildAppEvent returns the build app inventory. audit records that inventory's uuid against
 * BuildApplicationVO, or records the empty string when the call failed.
 */
package org.fenlario.header.buildapp;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.other.APIAuditor;
import org.fenlario.header.rest.APINoSee;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.storage.backup.BackupStorageVO;

@Action(category = "app.buildsystem")
@RestRequest(
        path = "/appcenter/buildapp/add",
        method = HttpMethod.POST,
        responseClass = APIAddBuildAppEvent.class,
        parameterName = "params"
)
public class APIAddBuildAppMsg extends APICreateMessage implements APIAuditor {

    /**
     * Required and capped at 1024 characters; the example uses a local tarball path.
     */
    @APIParam(maxLength = 1024)
    private String url;
    /**
     * Optional. When sent, it must be zstack, the only accepted value.
     */
    @APIParam(validValues = {"zstack"}, required = false)
    private String type;

    /**
     * Optional. When present, it must name a BackupStorageVO, is checked against the caller's
     * account, and is marked as the operation target.
     */
    @APIParam(resourceType = BackupStorageVO.class, checkAccount = true, operationTarget = true, required = false)
    private String backupStorageUuid;

    @APIParam(required = false)
    private String  hostname;

    @APINoSee
    private Boolean repo;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getRepo() {
        return repo;
    }

    public void setRepo(Boolean repo) {
        this.repo = repo;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public void setBackupStorageUuid(String backupStorageUuid) {
        this.backupStorageUuid = backupStorageUuid;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    @Override
    public Result audit(APIMessage msg, APIEvent rsp) {
        String uuid = "";
        if (rsp.isSuccess()) {
            // The cast relies on a successful rsp being the APIAddBuildAppEvent that responseClass
            // names.
            APIAddBuildAppEvent evt = (APIAddBuildAppEvent) rsp;
            uuid = evt.getInventory().getUuid();
        }
        return new APIAuditor.Result(uuid, BuildApplicationVO.class);
    }
    /**
     * Sample request with a tarball path as the url and a generated backup storage uuid. type,
     * hostname and repo stay unset.
     */
    public static APIAddBuildAppMsg __example__() {
        APIAddBuildAppMsg msg = new APIAddBuildAppMsg();
        msg.setUrl("/disk1/appData/tinyLinux.tar.gz");
        msg.setBackupStorageUuid(uuid());
        return msg;
    }
}
