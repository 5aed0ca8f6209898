/*
 * Returns the created OSPF area to the caller, with the whole REST body taken from the inventory
 * field.
 */
package org.fenlario.header.protocol;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * Answer to creating an OSPF area; the REST body is its inventory.
 */
@RestResponse(allTo = "inventory")
public class APICreateVRouterOspfAreaEvent extends APIEvent {
    private RouterAreaInventory inventory;

    /**
     * Calls the superclass's no-argument constructor, whereas the String form passes an api id up.
     */
    public APICreateVRouterOspfAreaEvent() {
    }

    public APICreateVRouterOspfAreaEvent(String apiId) {
        super(apiId);
    }

    public RouterAreaInventory getInventory() {
        return inventory;
    }

    public void setInventory(RouterAreaInventory inventory) {
        this.inventory = inventory;
    }
}
