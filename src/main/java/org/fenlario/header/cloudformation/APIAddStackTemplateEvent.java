/*
 * Carries the template stored by APIAddStackTemplateMsg back to the caller, with the REST body
 * built from the inventory field that allTo names.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The stored template.
 */
@RestResponse(allTo = "inventory")
public class APIAddStackTemplateEvent extends APIEvent {
    private StackTemplateInventory inventory;

    public APIAddStackTemplateEvent() {
    }

    /**
     * Ties the event to the apiId of the request it answers.
     */
    public APIAddStackTemplateEvent(String apiId) {
        super(apiId);
    }

    public StackTemplateInventory getInventory() {
        return inventory;
    }

    public void setInventory(StackTemplateInventory inventory) {
        this.inventory = inventory;
    }
}
