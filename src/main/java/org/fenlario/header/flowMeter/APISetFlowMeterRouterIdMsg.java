/*
 * Carries the PUT request that sets the router id a virtual router's flow meters export under. The
 * router is named by the vRouterUuid path segment, and the annotation names
 * APISetFlowMeterRouterIdEvent as the reply type.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;

/**
 * Sets the router id the flow meters of a virtual router export under.
 */
@RestRequest(
        path = "/flowmeters/vrouters/{vRouterUuid}/actions",
        method = HttpMethod.PUT,
        isAction = true,
        responseClass = APISetFlowMeterRouterIdEvent.class
)
public class APISetFlowMeterRouterIdMsg extends APIMessage {
    @APIParam(resourceType = VirtualRouterVmVO.class)
    private String vRouterUuid;
    /**
     * Boxed, so a request that omits the field leaves null here rather than 0.
     */
    @APIParam
    private Long routerId;

    public String getvRouterUuid() {
        return vRouterUuid;
    }

    public void setvRouterUuid(String vRouterUuid) {
        this.vRouterUuid = vRouterUuid;
    }

    public Long getRouterId() {
        return routerId;
    }

    public void setRouterId(Long routerId) {
        this.routerId = routerId;
    }
}
