/*
 * Request to attach a build system to a zone, sent as a POST whose path carries both UUIDs and
 * answered with APIAttachAppBuildSystemToZoneEvent.
 */
package org.fenlario.header.buildsystem;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.zone.ZoneVO;

/**
 * Unlike the detach request on the same path, which uses DELETE, this one also sets parameterName
 * to params.
 */
@RestRequest(
        path = "/zones/{zoneUuid}/buildsystem/{buildSystemUuid}",
        method = HttpMethod.POST,
        responseClass = APIAttachAppBuildSystemToZoneEvent.class,
        parameterName = "params"
)
public class APIAttachAppBuildSystemToZoneMsg extends APIMessage {
    /**
     * Each UUID is tagged with the resource class it must refer to: ZoneVO here, AppBuildSystemVO
     * below.
     */
    @APIParam(resourceType = ZoneVO.class)
    private String zoneUuid;

    @APIParam(resourceType = AppBuildSystemVO.class)
    private String buildSystemUuid;

    public String getZoneUuid() {
        return zoneUuid;
    }

    public void setZoneUuid(String zoneUuid) {
        this.zoneUuid = zoneUuid;
    }

    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }

    public static APIAttachAppBuildSystemToZoneMsg __example__() {
        APIAttachAppBuildSystemToZoneMsg msg = new APIAttachAppBuildSystemToZoneMsg();
        msg.setZoneUuid(uuid());
        msg.setBuildSystemUuid(uuid());

        return msg;
    }
}
