/*
 * Carries the updated stack back, with the inventory field as the REST body named by allTo.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The updated stack.
 */
@RestResponse(allTo = "inventory")
public class APIUpdateResourceStackEvent extends APIEvent {
    private ResourceStackInventory inventory;

    public APIUpdateResourceStackEvent() {
    }

    /**
     * Ties the event to the apiId of the request it answers.
     */
    public APIUpdateResourceStackEvent(String apiId) {
        super(apiId);
    }

    public ResourceStackInventory getInventory() {
        return inventory;
    }

    public void setInventory(ResourceStackInventory inventory) {
        this.inventory = inventory;
    }
}
