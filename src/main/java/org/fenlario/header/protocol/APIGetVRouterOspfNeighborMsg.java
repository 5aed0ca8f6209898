/*
 * A synchronous GET that names one VPC router by the {vRouterUuid} path segment;
 * RouteProtocolManagerImpl passes that uuid to the OSPF backend's getOspfNeighbor and answers with
 * an APIGetVRouterOspfNeighborReply.
 */
package org.fenlario.header.protocol;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vpc.VpcRouterVmVO;

/**
 * Asks a VPC router's agent for its OSPF neighbors.
 */
@RestRequest(
        path = "/vrouter/{vRouterUuid}/ospf/neighbors",
        method = HttpMethod.GET,
        responseClass = APIGetVRouterOspfNeighborReply.class
)
public class APIGetVRouterOspfNeighborMsg extends APISyncCallMessage {
    @APIParam(resourceType = VpcRouterVmVO.class)
    private String vRouterUuid;

    public String getvRouterUuid() {
        return vRouterUuid;
    }

    public void setvRouterUuid(String vRouterUuid) {
        this.vRouterUuid = vRouterUuid;
    }
}
