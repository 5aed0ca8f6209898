/*
 * Answers APICreateResourceStackMsg, with the stack inventory as the REST body named by allTo.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The created stack, or why it could not be created.
 */
@RestResponse(allTo = "inventory")
public class APICreateResourceStackEvent extends APIEvent {
    private ResourceStackInventory inventory;

    public APICreateResourceStackEvent() {
    }

    /**
     * Links the event to the apiId of the create request.
     */
    public APICreateResourceStackEvent(String apiId) {
        super(apiId);
    }

    public ResourceStackInventory getInventory() {
        return inventory;
    }

    public void setInventory(ResourceStackInventory inventory) {
        this.inventory = inventory;
    }
}
