/*
 * Carries the result of adding a build app back to the API caller; the allTo mapping makes the
 * inventory field the whole REST body, so a null inventory leaves that body empty.
 */
package org.fenlario.header.buildapp;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The REST body is the inventory of the new build app.
 */
@RestResponse(allTo = "inventory")
public class APIAddBuildAppEvent extends APIEvent {
    private BuildApplicationInventory inventory;

    public APIAddBuildAppEvent() {
    }

    /**
     * Passes apiId to APIEvent so the event is tied to the API call it answers.
     */
    public APIAddBuildAppEvent(String apiId) {
        super(apiId);
    }

    public BuildApplicationInventory getInventory() {
        return inventory;
    }

    public void setInventory(BuildApplicationInventory inventory) {
        this.inventory = inventory;
    }
}
