/*
 * Carries a POST that adds a list of L3 networks on one VPC router to an OSPF area. The area uuid
 * comes from the path and the body fields sit under the params key. The reply event returns one
 * ref per listed network.
 */
package org.fenlario.header.protocol;

import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.vpc.VpcRouterVmVO;

/**
 * Puts L3 networks of a VPC router into an OSPF area; {routerAreaUuid} fills the field of that
 * name.
 */
@RestRequest(
        path = "/vrouter/ospf/areas/{routerAreaUuid}/networks",
        method = HttpMethod.POST,
        responseClass = APIAddVRouterNetworksToOspfAreaEvent.class,
        parameterName = "params"
)
public class APIAddVRouterNetworksToOspfAreaMsg extends APIMessage {
    @APIParam(resourceType = RouterAreaVO.class)
    private String routerAreaUuid;
    /**
     * Typed as a VpcRouterVmVO resource, whereas APISetFlowMeterRouterIdMsg names
     * VirtualRouterVmVO.
     */
    @APIParam(resourceType = VpcRouterVmVO.class)
    private String vRouterUuid;
    /**
     * Marked nonempty, so at least one network uuid must be given; each entry names an
     * L3NetworkVO.
     */
    @APIParam(resourceType = L3NetworkVO.class, nonempty = true)
    private List<String> l3NetworkUuids;

    public String getRouterAreaUuid() {
        return routerAreaUuid;
    }

    public void setRouterAreaUuid(String routerAreaUuid) {
        this.routerAreaUuid = routerAreaUuid;
    }

    public String getvRouterUuid() {
        return vRouterUuid;
    }

    public void setvRouterUuid(String vRouterUuid) {
        this.vRouterUuid = vRouterUuid;
    }

    public List<String> getL3NetworkUuids() {
        return l3NetworkUuids;
    }

    public void setL3NetworkUuids(List<String> l3NetworkUuids) {
        this.l3NetworkUuids = l3NetworkUuids;
    }
}
