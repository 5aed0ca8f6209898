/*
 * DELETE request at /buildapp/exports/{buildAppUuid} that removes export history records, answered
 * by APIDeleteBuildAppExportHistoryEvent. All three selectors are optional. When given, the build
 * app and build system uuids are checked against the caller's account and must name a
 * BuildApplicationVO and an AppBuildSystemVO.
 */
package org.fenlario.header.buildapp;

import org.springframework.http.HttpMethod;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

@RestRequest(
        path = "/buildapp/exports/{buildAppUuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDeleteBuildAppExportHistoryEvent.class
)
public class APIDeleteBuildAppExportHistoryMsg extends APIDeleteMessage {
    @APIParam(resourceType = BuildApplicationVO.class, required = false, checkAccount = true)
    private String buildAppUuid;
    /**
     * Optional id of a single export. Unlike the two uuids, it has no resource type or account
     * check.
     */
    @APIParam(required = false)
    private String exportId;

    @APIParam(required = false, resourceType = AppBuildSystemVO.class, checkAccount = true)
    private String buildSystemUuid;

    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
    }

    public String getExportId() {
        return exportId;
    }

    public void setExportId(String exportId) {
        this.exportId = exportId;
    }

    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }

    /**
     * Sample request naming a generated build app and build system; exportId stays null.
     */
    public static APIDeleteBuildAppExportHistoryMsg __example__() {
        APIDeleteBuildAppExportHistoryMsg msg = new APIDeleteBuildAppExportHistoryMsg();
        msg.setBuildAppUuid(uuid());
        msg.setBuildSystemUuid(uuid());
        return msg;
    }

}
