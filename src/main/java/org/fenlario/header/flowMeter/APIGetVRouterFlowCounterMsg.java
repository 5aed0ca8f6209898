/*
 * Synchronous GET request keyed by a virtual router uuid from the path. It is answered directly
 * with APIGetVRouterFlowCounterReply, since this is an APISyncCallMessage.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;

/**
 * Reads the flow counters of a virtual router from its agent.
 */
@RestRequest(
        path = "/flowmeters/vrouters/{vRouterUuid}/counters",
        method = HttpMethod.GET,
        responseClass = APIGetVRouterFlowCounterReply.class
)
public class APIGetVRouterFlowCounterMsg extends APISyncCallMessage {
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
