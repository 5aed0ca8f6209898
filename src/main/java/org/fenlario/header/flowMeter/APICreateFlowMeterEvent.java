/*
 * Response event for creating a flow meter, wrapping the created FlowMeterInventory. The example
 * fills the uuid, type NetFlow and equal create and last-op timestamps, while version, collectors
 * and network refs stay unset.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse(allTo = "inventory")
public class APICreateFlowMeterEvent extends APIEvent {
    private FlowMeterInventory inventory;

    public APICreateFlowMeterEvent(){
        super(null);
    }

    public APICreateFlowMeterEvent(String apiId){
        super(apiId);
    }

    public FlowMeterInventory getInventory() {
        return inventory;
    }

    public void setInventory(FlowMeterInventory inventory) {
        this.inventory = inventory;
    }


    public static APICreateFlowMeterEvent __example__() {
        APICreateFlowMeterEvent event = new APICreateFlowMeterEvent();

        FlowMeterInventory inv = new FlowMeterInventory();

        inv.setUuid(uuid());
        inv.setType("NetFlow");
        inv.setCreateDate(new Timestamp(1510669257141L));
        inv.setLastOpDate(new Timestamp(1510669257141L));

        event.setInventory(inv);
        return event;
    }
}
