/*
 * Carries a router uuid from the path and a router id from the body's params object;
 * RouteProtocolManagerImpl runs it through a one-step share-flow chain named after the router and
 * answers with an APISetVRouterRouterIdEvent.
 */
package org.fenlario.header.protocol;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vpc.VpcRouterVmVO;

/**
 * Sets the OSPF router id of a VPC router; {vRouterUuid} fills the field of that name.
 */
@RestRequest(
        path = "/vrouter/{vRouterUuid}/ospf/routerid",
        method = HttpMethod.POST,
        responseClass = APISetVRouterRouterIdEvent.class,
        parameterName = "params"
)
public class APISetVRouterRouterIdMsg extends APIMessage {
    @APIParam(resourceType = VpcRouterVmVO.class)
    private String vRouterUuid;
    /**
     * emptyString = false refuses an empty string as the router id.
     */
    @APIParam(emptyString = false)
    private String routerId;

    public String getvRouterUuid() {
        return vRouterUuid;
    }

    public void setvRouterUuid(String vRouterUuid) {
        this.vRouterUuid = vRouterUuid;
    }

    public String getRouterId() {
        return routerId;
    }

    public void setRouterId(String routerId) {
        this.routerId = routerId;
    }
}
