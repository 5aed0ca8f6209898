/*
 * Reply event to APIUpdateStackTemplateMsg; the allTo setting makes the inventory field the whole
 * REST response body.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The changed template.
 */
@RestResponse(allTo = "inventory")
public class APIUpdateStackTemplateEvent extends APIEvent {
    private StackTemplateInventory inventory;

    /**
     * Leaves inventory null until setInventory is called.
     */
    public APIUpdateStackTemplateEvent() {
    }

    /**
     * Passes apiId on to APIEvent.
     */
    public APIUpdateStackTemplateEvent(String apiId) {
        super(apiId);
    }

    public StackTemplateInventory getInventory() {
        return inventory;
    }

    public void setInventory(StackTemplateInventory inventory) {
        this.inventory = inventory;
    }
}
