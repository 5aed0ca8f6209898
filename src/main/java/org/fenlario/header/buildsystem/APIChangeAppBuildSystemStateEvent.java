/*
 * Reply to changing a build system's state, returning the full build-system inventory after the
 * change. __example__ builds a sample with fixed host, port and capacity values.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.utils.data.SizeUnit;

@RestResponse(allTo = "inventory")
public class APIChangeAppBuildSystemStateEvent extends APIEvent {
    private AppBuildSystemInventory inventory;

    public AppBuildSystemInventory getInventory() {
        return inventory;
    }

    public void setInventory(AppBuildSystemInventory inventory) {
        this.inventory = inventory;
    }

    public APIChangeAppBuildSystemStateEvent() {
    }

    public APIChangeAppBuildSystemStateEvent(String apiId) {
        super(apiId);
    }

    public static APIChangeAppBuildSystemStateEvent __example__() {
        APIChangeAppBuildSystemStateEvent event = new APIChangeAppBuildSystemStateEvent();

        AppBuildSystemInventory inventory = new AppBuildSystemInventory();
        inventory.setUuid(uuid());
        // Both capacities are bytes from SizeUnit; 20 GB total and 18 GB available leave 2 GB
        // used.
        inventory.setTotalCapacity(SizeUnit.GIGABYTE.toByte(20));
        inventory.setAvailableCapacity(SizeUnit.GIGABYTE.toByte(18));
        inventory.setUrl("/zstack_build");
        inventory.setStorageType("localStorage");
        inventory.setSshPort(22);
        inventory.setPassword("******");
        inventory.setUsername("root");
        inventory.setHostname("127.0.0.1");
        // The sample shows Disabled, one of the two AppBuildSystemState names, while the other
        // event samples in this package show Enabled.
        inventory.setState("Disabled");
        inventory.setStatus("Connected");

        event.setInventory(inventory);

        return event;
    }
}
