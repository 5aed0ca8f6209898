/*
 * Published by RouteProtocolManagerImpl after an area update, carrying the updated area's
 * inventory; when reapplying OSPF on the area's routers fails, the same event carries the error
 * and the inventory is still set.
 */
package org.fenlario.header.protocol;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * Answer to changing an OSPF area; the REST body is its inventory.
 */
@RestResponse(allTo = "inventory")
public class APIUpdateVRouterOspfAreaEvent extends APIEvent {
    private RouterAreaInventory inventory;

    public APIUpdateVRouterOspfAreaEvent() {
    }

    public APIUpdateVRouterOspfAreaEvent(String apiId) {
        super(apiId);
    }

    public RouterAreaInventory getInventory() {
        return inventory;
    }

    public void setInventory(RouterAreaInventory inventory) {
        this.inventory = inventory;
    }
}
