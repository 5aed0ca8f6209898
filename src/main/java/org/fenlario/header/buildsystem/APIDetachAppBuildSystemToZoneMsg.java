/*
 * Request to detach a build system from a zone, the counterpart of the attach request, on the same
 * two-UUID path but with DELETE.
 */
package org.fenlario.header.buildsystem;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.zone.ZoneVO;

/**
 * No parameterName is set here, unlike the attach request; the reply,
 * APIDetachAppBuildSystemToZoneEvent, has no payload.
 */
@RestRequest(
        path = "/zones/{zoneUuid}/buildsystem/{buildSystemUuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDetachAppBuildSystemToZoneEvent.class
)
public class APIDetachAppBuildSystemToZoneMsg extends APIMessage {
    /**
     * Fields come build system first and zone second, the reverse of the attach request; each
     * names the resource type its UUID must match.
     */
    @APIParam(resourceType = AppBuildSystemVO.class)
    private String buildSystemUuid;

    @APIParam(resourceType = ZoneVO.class)
    private String zoneUuid;

    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }

    public String getZoneUuid() {
        return zoneUuid;
    }

    public void setZoneUuid(String zoneUuid) {
        this.zoneUuid = zoneUuid;
    }

    public static APIDetachAppBuildSystemToZoneMsg __example__() {
        APIDetachAppBuildSystemToZoneMsg msg = new APIDetachAppBuildSystemToZoneMsg();
        msg.setBuildSystemUuid(uuid());
        msg.setZoneUuid(uuid());
        return msg;
    }
}
