package org.fenlario.header.flowMeter;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * Answer to updating a flow meter; the REST body is the updated inventory.
 */
@RestResponse(allTo = "inventory")
public class APIUpdateFlowMeterEvent extends APIEvent {
    private FlowMeterInventory inventory;

    public APIUpdateFlowMeterEvent() {
        super(null);
    }

    public APIUpdateFlowMeterEvent(String apiId) {
        super(apiId);
    }

    public FlowMeterInventory getInventory() {
        return inventory;
    }

    public void setInventory(FlowMeterInventory inventory) {
        this.inventory = inventory;
    }
}
