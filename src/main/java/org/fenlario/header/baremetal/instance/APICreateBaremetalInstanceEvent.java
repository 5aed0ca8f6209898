/*
 * An API event whose only field is the created instance's inventory. The RestResponse annotation
 * with allTo maps the whole REST response body to that field.
 */
package org.fenlario.header.baremetal.instance;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The new instance, started, or the error that undid it.
 */
@RestResponse(allTo = "inventory")
public class APICreateBaremetalInstanceEvent extends APIEvent {
    private BaremetalInstanceInventory inventory;

    public APICreateBaremetalInstanceEvent() {
    }

    /**
     * Passes apiId on to the APIEvent constructor.
     */
    public APICreateBaremetalInstanceEvent(String apiId) {
        super(apiId);
    }

    public BaremetalInstanceInventory getInventory() {
        return inventory;
    }

    public void setInventory(BaremetalInstanceInventory inventory) {
        this.inventory = inventory;
    }
}
