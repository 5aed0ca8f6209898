/*
 * Query reply returning the matching flow collectors as a list of inventories. The example fills
 * one collector with a server, port 2055 and equal timestamps, and marks the reply successful.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse(allTo = "inventories")
public class APIQueryFlowCollectorReply extends APIQueryReply {
    private List<FlowCollectorInventory> inventories;

    public List<FlowCollectorInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<FlowCollectorInventory> inventories) {
        this.inventories = inventories;
    }

    public static APIQueryFlowCollectorReply __example__() {
        APIQueryFlowCollectorReply reply = new APIQueryFlowCollectorReply();

        FlowCollectorInventory inv = new FlowCollectorInventory();
        inv.setUuid(uuid());
        inv.setServer("192.168.48.12");
        inv.setPort(2055L);
        inv.setCreateDate(new Timestamp(1510669257141L));
        inv.setLastOpDate(new Timestamp(1510669257141L));

        reply.setSuccess(true);
        reply.setInventories(Arrays.asList(inv));
        return reply;
    }
}
