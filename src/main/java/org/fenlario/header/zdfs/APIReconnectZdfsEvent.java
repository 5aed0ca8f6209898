/*
 * Carries the zdfs inventory back as the result of a reconnect request, and RestResponse maps the
 * response body to the inventory field.
 */
package org.fenlario.header.zdfs;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventory")
public class APIReconnectZdfsEvent extends APIEvent {
    private ZdfsInventory inventory;

    public APIReconnectZdfsEvent() {
    }

    /**
     * Passes the API id straight to the APIEvent constructor.
     */
    public APIReconnectZdfsEvent(String apiId) {
        super(apiId);
    }

    public ZdfsInventory getInventory() {
        return inventory;
    }

    public void setInventory(ZdfsInventory inventory) {
        this.inventory = inventory;
    }

    /**
     * Builds a sample event with one inventory that has a generated uuid and the name
     * zdfs-example, and __example___2 returns the same sample typed as APIEvent.
     */
    public static APIReconnectZdfsEvent __example__() {
        APIReconnectZdfsEvent event = new APIReconnectZdfsEvent();

        ZdfsInventory inventory = new ZdfsInventory();
        inventory.setUuid(uuid());
        inventory.setName("zdfs-example");
        event.setInventory(inventory);

        return event;
    }

    public static APIEvent __example___2() {
        return __example__();
    }
}
