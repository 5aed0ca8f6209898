/*
 * Synchronous GET request on a router's netflows path, answered directly with
 * APIGetVpcAttachedNetflowReply.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;

/**
 * Lists the flow meters that watch networks of a VPC router (uuid is the router's).
 */
@RestRequest(
        path = "/flowmeters/vrouters/{uuid}/netflows",
        method = HttpMethod.GET,
        responseClass = APIGetVpcAttachedNetflowReply.class
)
public class APIGetVpcAttachedNetflowMsg extends APISyncCallMessage {
    /**
     * Named uuid, but it is checked as a VirtualRouterVmVO uuid, not a flow meter uuid; it fills
     * the {uuid} path placeholder.
     */
    @APIParam(resourceType = VirtualRouterVmVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
