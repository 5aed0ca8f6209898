/*
 * Carries the result of adding a build system, which is the inventory of the new build system.
 * That inventory is filled in by whoever builds the event, and __example__ gives a sample for API
 * docs.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.utils.data.SizeUnit;

@RestResponse(allTo = "inventory")
public class APIAddAppBuildSystemEvent extends APIEvent {
    /**
     * Stays null until setInventory is called, since neither constructor sets it.
     */
    private AppBuildSystemInventory inventory;

    public APIAddAppBuildSystemEvent() {
    }

    public APIAddAppBuildSystemEvent(String apiId) {
        super(apiId);
    }

    public AppBuildSystemInventory getInventory() {
        return inventory;
    }

    public void setInventory(AppBuildSystemInventory inventory) {
        this.inventory = inventory;
    }

    public static APIAddAppBuildSystemEvent __example__() {
        APIAddAppBuildSystemEvent event = new APIAddAppBuildSystemEvent();

        AppBuildSystemInventory inventory = new AppBuildSystemInventory();
        inventory.setUuid(uuid());
        // Capacities are stored in bytes, converted from gigabytes by SizeUnit; 20 total against
        // 18 available leaves 2 GB shown as in use.
        inventory.setTotalCapacity(SizeUnit.GIGABYTE.toByte(20));
        inventory.setAvailableCapacity(SizeUnit.GIGABYTE.toByte(18));
        inventory.setUrl("/zstack_build");
        inventory.setStorageType("localStorage");
        inventory.setSshPort(22);
        inventory.setPassword("******");
        inventory.setUsername("root");
        inventory.setHostname("127.0.0.1");
        inventory.setState("Enabled");
        inventory.setStatus("Connected");

        event.setInventory(inventory);

        return event;
    }
}
