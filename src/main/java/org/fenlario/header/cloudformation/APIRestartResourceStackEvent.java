/*
 * Answers APIRestartResourceStackMsg, with the stack inventory as the REST body named by allTo.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The restarted stack, or why it failed again.
 */
@RestResponse(allTo = "inventory")
public class APIRestartResourceStackEvent extends APIEvent {
    private ResourceStackInventory inventory;

    public APIRestartResourceStackEvent() {
    }

    /**
     * Links the event to the apiId of the restart request.
     */
    public APIRestartResourceStackEvent(String apiId) {
        super(apiId);
    }

    public ResourceStackInventory getInventory() {
        return inventory;
    }

    public void setInventory(ResourceStackInventory inventory) {
        this.inventory = inventory;
    }
}
