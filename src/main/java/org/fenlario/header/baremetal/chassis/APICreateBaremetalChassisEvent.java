/*
 * Answer to APICreateBaremetalChassisMsg. Its inventory field is named as the payload and holds
 * the chassis as a BaremetalChassisInventory, which has no IPMI password. The apiId constructor
 * passes the request's id to APIEvent.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The new chassis, or the error that kept it from being added.
 */
@RestResponse(allTo = "inventory")
public class APICreateBaremetalChassisEvent extends APIEvent {
    private BaremetalChassisInventory inventory;

    public APICreateBaremetalChassisEvent() {
    }

    public APICreateBaremetalChassisEvent(String apiId) {
        super(apiId);
    }

    public BaremetalChassisInventory getInventory() {
        return inventory;
    }

    public void setInventory(BaremetalChassisInventory inventory) {
        this.inventory = inventory;
    }
}
