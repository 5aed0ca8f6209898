package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The chassis once its PXE boot has begun, or the error that kept it from booting.
 */
@RestResponse(allTo = "inventory")
public class APIInspectBaremetalChassisEvent extends APIEvent {
    private BaremetalChassisInventory inventory;

    public APIInspectBaremetalChassisEvent() {
    }

    public APIInspectBaremetalChassisEvent(String apiId) {
        super(apiId);
    }

    public BaremetalChassisInventory getInventory() {
        return inventory;
    }

    public void setInventory(BaremetalChassisInventory inventory) {
        this.inventory = inventory;
    }
}
