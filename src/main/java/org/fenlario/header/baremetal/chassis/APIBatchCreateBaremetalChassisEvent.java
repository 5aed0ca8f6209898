package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.longjob.LongJobInventory;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The long job that adds the chassis; its result lists each chassis with its error.
 */
@RestResponse(allTo = "inventory")
public class APIBatchCreateBaremetalChassisEvent extends APIEvent {
    private LongJobInventory inventory;

    public APIBatchCreateBaremetalChassisEvent() {
    }

    public APIBatchCreateBaremetalChassisEvent(String apiId) {
        super(apiId);
    }

    public LongJobInventory getInventory() {
        return inventory;
    }

    public void setInventory(LongJobInventory inventory) {
        this.inventory = inventory;
    }
}
