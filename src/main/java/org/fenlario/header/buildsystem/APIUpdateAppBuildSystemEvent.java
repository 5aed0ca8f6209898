/*
 * Reply to updating a build system, carrying its inventory after the update; the __example__
 * sample matches the add and reconnect samples field for field.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.utils.data.SizeUnit;

@RestResponse(allTo = "inventory")
public class APIUpdateAppBuildSystemEvent extends APIEvent {
    /**
     * Left null by both constructors; setInventory is the only place it is set.
     */
    private AppBuildSystemInventory inventory;

    public AppBuildSystemInventory getInventory() {
        return inventory;
    }

    public void setInventory(AppBuildSystemInventory inventory) {
        this.inventory = inventory;
    }

    public APIUpdateAppBuildSystemEvent() {
    }

    public APIUpdateAppBuildSystemEvent(String apiId) {
        super(apiId);
    }

    public static APIUpdateAppBuildSystemEvent __example__() {
        APIUpdateAppBuildSystemEvent event = new APIUpdateAppBuildSystemEvent();

        AppBuildSystemInventory inventory = new AppBuildSystemInventory();
        inventory.setUuid(uuid());
        // Both capacities are bytes from SizeUnit; 20 GB total and 18 GB available show 2 GB in
        // use.
        inventory.setTotalCapacity(SizeUnit.GIGABYTE.toByte(20));
        inventory.setAvailableCapacity(SizeUnit.GIGABYTE.toByte(18));
        inventory.setUrl("/zstack_build");
        inventory.setStorageType("localStorage");
        inventory.setSshPort(22);
        inventory.setPassword("******");
        inventory.setUsername("root");
        inventory.setHostname("127.0.0.1");
        // State and status are given as strings equal to enum constant names.
        inventory.setState("Enabled");
        inventory.setStatus("Connected");

        event.setInventory(inventory);

        return event;
    }
}
