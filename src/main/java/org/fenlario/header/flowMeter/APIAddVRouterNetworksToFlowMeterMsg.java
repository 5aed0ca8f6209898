/*
 * POST request on a flow meter's networks path that names one virtual router and the L3 networks
 * to add. parameterName is set to params, and the reply is APIAddVRouterNetworksToFlowMeterEvent.
 */
package org.fenlario.header.flowMeter;

import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;

/**
 * Puts guest networks of a virtual router under a flow meter.
 */
@RestRequest(
        path = "/flowmeters/{flowMeterUuid}/networks",
        method = HttpMethod.POST,
        responseClass = APIAddVRouterNetworksToFlowMeterEvent.class,
        parameterName = "params"
)
public class APIAddVRouterNetworksToFlowMeterMsg extends APIMessage {
    /**
     * Must be an existing FlowMeterVO; the field name matches the {flowMeterUuid} path
     * placeholder.
     */
    @APIParam(resourceType = FlowMeterVO.class)
    private String flowMeterUuid;
    /**
     * Must be the uuid of an existing VirtualRouterVmVO.
     */
    @APIParam(resourceType = VirtualRouterVmVO.class)
    private String vRouterUuid;
    /**
     * nonempty makes an empty list fail the check; the uuids are declared as L3NetworkVO
     * resources.
     */
    @APIParam(resourceType = L3NetworkVO.class, nonempty = true)
    private List<String> l3NetworkUuids;

    public String getFlowMeterUuid() {
        return flowMeterUuid;
    }

    public void setFlowMeterUuid(String flowMeterUuid) {
        this.flowMeterUuid = flowMeterUuid;
    }

    /**
     * getv with a lower-case v follows JavaBeans naming for a field whose second letter is
     * upper-case, so the bean property is named vRouterUuid.
     */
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
