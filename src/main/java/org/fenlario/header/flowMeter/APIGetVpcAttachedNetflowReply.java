/*
 * Reply listing the flow meters attached to a VPC router, with each meter's collectors and network
 * references nested inside its inventory.
 */
package org.fenlario.header.flowMeter;

import java.util.Arrays;
import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse(allTo = "inventories")
public class APIGetVpcAttachedNetflowReply extends APIReply {

    private List<FlowMeterInventory> inventories;

    public List<FlowMeterInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<FlowMeterInventory> inventories) {
        this.inventories = inventories;
    }

    /**
     * One uuid is shared by the meter, its collector and its network reference, so the sample
     * shows all three linked to the same meter.
     */
    public static APIGetVpcAttachedNetflowReply __example__() {
        APIGetVpcAttachedNetflowReply reply = new APIGetVpcAttachedNetflowReply();
        String flowMeterUuid = uuid();

        FlowCollectorInventory inv = new FlowCollectorInventory();
        inv.setUuid(uuid());
        inv.setName("flowcollector");
        inv.setDescription("flowcollector");
        inv.setServer("1.1.1.1");
        inv.setPort(2055L);
        inv.setFlowMeterUuid(flowMeterUuid);

        // The reference carries both vRouterUuid and vFlowRouterUuid, each set to its own fresh
        // uuid here, so the two need not be equal.
        NetworkRouterFlowMeterRefInventory refInventory = new NetworkRouterFlowMeterRefInventory();
        refInventory.setUuid(uuid());
        refInventory.setL3NetworkUuid(uuid());
        refInventory.setFlowMeterUuid(flowMeterUuid);
        refInventory.setvRouterUuid(uuid());
        refInventory.setvFlowRouterUuid(uuid());

        FlowMeterInventory netflow = new FlowMeterInventory();
        netflow.setUuid(flowMeterUuid);
        netflow.setName("netflow");
        netflow.setSample(1L);
        netflow.setType("NetFlow");
        netflow.setVersion("V5");
        netflow.setName("vrouter");
        netflow.setDescription("netflow");
        // Collectors and network refs are fixed-size, single-element lists from Arrays.asList.
        netflow.setCollectors(Arrays.asList(inv));
        netflow.setNetworkRefs(Arrays.asList(refInventory));
        // expireInterval and sample take Long values here, while the create request bounds sample
        // as an Integer.
        netflow.setExpireInterval(1L);

        reply.setInventories(Arrays.asList(netflow));
        return reply;
    }
}
