/*
 * Synchronous GET request keyed by a virtual router uuid taken from the path. The answer comes
 * back directly as APIGetFlowMeterRouterIdReply rather than as an event, since this is an
 * APISyncCallMessage.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;

/**
 * Reads the router id the flow meters of a virtual router export under.
 */
@RestRequest(
        path = "/flowmeters/vrouters/{vRouterUuid}/routerid",
        method = HttpMethod.GET,
        responseClass = APIGetFlowMeterRouterIdReply.class
)
public class APIGetFlowMeterRouterIdMsg extends APISyncCallMessage {
    /**
     * Must be an existing VirtualRouterVmVO; the field name matches the {vRouterUuid} path
     * placeholder.
     */
    @APIParam(resourceType = VirtualRouterVmVO.class)
    private String vRouterUuid;

    public String getvRouterUuid() {
        return vRouterUuid;
    }

    public void setvRouterUuid(String vRouterUuid) {
        this.vRouterUuid = vRouterUuid;
    }
}
