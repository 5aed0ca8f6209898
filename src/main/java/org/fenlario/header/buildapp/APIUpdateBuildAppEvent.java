package org.fenlario.header.buildapp;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The REST body is the inventory of the build app after the update.
 */
@RestResponse(allTo = "inventory")
public class APIUpdateBuildAppEvent extends APIEvent {
    private BuildApplicationInventory inventory;

    public APIUpdateBuildAppEvent() {
    }

    public APIUpdateBuildAppEvent(String apiId) {
        super(apiId);
    }

    public BuildApplicationInventory getInventory() {
        return inventory;
    }

    public void setInventory(BuildApplicationInventory inventory) {
        this.inventory = inventory;
    }
}
