/*
 * Answer to APIChangeBaremetalChassisStateMsg. The @RestResponse names inventory as the field that
 * holds its payload, a BaremetalChassisInventory, which has no IPMI password field. The apiId
 * constructor passes the id of the request it answers to APIEvent.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The chassis in its new state.
 */
@RestResponse(allTo = "inventory")
public class APIChangeBaremetalChassisStateEvent extends APIEvent {
    private BaremetalChassisInventory inventory;

    public APIChangeBaremetalChassisStateEvent() {
    }

    public APIChangeBaremetalChassisStateEvent(String apiId) {
        super(apiId);
    }

    public BaremetalChassisInventory getInventory() {
        return inventory;
    }

    public void setInventory(BaremetalChassisInventory inventory) {
        this.inventory = inventory;
    }
}
