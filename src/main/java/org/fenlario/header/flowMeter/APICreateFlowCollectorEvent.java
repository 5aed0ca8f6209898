/*
 * Response event for creating a flow collector, holding the single created collector inventory.
 * Its __example__ fills only the uuid, server address and the two timestamps, leaving port, name
 * and owning meter unset.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse(allTo = "inventory")
public class APICreateFlowCollectorEvent extends APIEvent {
    private FlowCollectorInventory inventory;

    public APICreateFlowCollectorEvent(){
        super(null);
    }

    public APICreateFlowCollectorEvent(String apiId){
        super(apiId);
    }

    public FlowCollectorInventory getInventory() {
        return inventory;
    }

    public void setInventory(FlowCollectorInventory inventory) {
        this.inventory = inventory;
    }

    public static APICreateFlowCollectorEvent __example__() {
        APICreateFlowCollectorEvent event = new APICreateFlowCollectorEvent();

        FlowCollectorInventory inv = new FlowCollectorInventory();

        inv.setUuid(uuid());
        inv.setServer("192.168.48.12");
        // Create and last-op dates share one fixed epoch-millisecond value, so the sample shows a
        // collector unchanged since creation.
        inv.setCreateDate(new Timestamp(1510669257141L));
        inv.setLastOpDate(new Timestamp(1510669257141L));

        event.setInventory(inv);
        return event;
    }
}
