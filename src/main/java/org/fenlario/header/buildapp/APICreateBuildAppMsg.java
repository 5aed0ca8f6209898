/*
 * POST at /appcenter/buildapp that creates a build app from a build system, a backup storage and a
 * data path, with the body under "params". @TagResourceType names BuildApplicationVO as the tag
 * resource type for this request. On success, APICreateBuildAppEvent carries the new inventory,
 * and audit records its uuid against BuildApplicationVO.
 */
package org.fenlario.header.buildapp;

import org.springframework.http.HttpMethod;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.other.APIAuditor;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.tag.TagResourceType;

@Action(category = "app.buildsystem")
@TagResourceType(BuildApplicationVO.class)
@RestRequest(
        path = "/appcenter/buildapp",
        responseClass = APICreateBuildAppEvent.class,
        parameterName = "params",
        method = HttpMethod.POST
)
public class APICreateBuildAppMsg  extends APICreateMessage implements APIAuditor {
    /**
     * Required. It must name an AppBuildSystemVO and is checked against the caller's account.
     */
    @APIParam(resourceType = AppBuildSystemVO.class, checkAccount = true)
    private String buildSystemUuid;

    /**
     * Required. It must name a BackupStorageVO and is checked against the caller's account.
     */
    @APIParam(resourceType = BackupStorageVO.class, checkAccount = true)
    private String backupStorageUuid;

    /**
     * Required and must not be empty; the example uses a directory path ending in a slash.
     */
    @APIParam(emptyString = false)
    private String dataPath;

    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }


    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public void setBackupStorageUuid(String backupStorageUuid) {
        this.backupStorageUuid = backupStorageUuid;
    }

    /**
     * The cast runs only when rsp succeeded. A failure gives the empty string and never touches
     * the event's inventory.
     */
    @Override
    public Result audit(APIMessage msg, APIEvent rsp) {
        return new APIAuditor.Result(rsp.isSuccess() ? ((APICreateBuildAppEvent) rsp).getInventory().getUuid() : "", BuildApplicationVO.class);
    }

    /**
     * Sample request with generated build system and backup storage uuids and a data directory.
     */
    public static APICreateBuildAppMsg __example__() {
        APICreateBuildAppMsg msg = new APICreateBuildAppMsg();
        msg.setBackupStorageUuid(uuid());
        msg.setBuildSystemUuid(uuid());
        msg.setDataPath("/disk1/createapp/data/");
        return msg;
    }

}
