/*
 * Query reply returning the matching flow meters as inventories. The example fills one NetFlow
 * meter with equal create and last-op timestamps.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse(allTo = "inventories")
public class APIQueryFlowMeterReply extends APIQueryReply {
    private List<FlowMeterInventory> inventories;

    public List<FlowMeterInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<FlowMeterInventory> inventories) {
        this.inventories = inventories;
    }

    public static APIQueryFlowMeterReply __example__() {
        APIQueryFlowMeterReply reply = new APIQueryFlowMeterReply();
        FlowMeterInventory inv = new FlowMeterInventory();
        inv.setUuid(uuid());
        // The type string comes from the NetFlow constant of FlowMeterConstants.TYPE through
        // toString rather than from a literal, so it follows whatever that enum produces.
        inv.setType(FlowMeterConstants.TYPE.NetFlow.toString());
        inv.setCreateDate(new Timestamp(1510669257141L));
        inv.setLastOpDate(new Timestamp(1510669257141L));

        reply.setSuccess(true);
        reply.setInventories(Arrays.asList(inv));
        return reply;
    }
}
