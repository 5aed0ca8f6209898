/*
 * Reply to reconnecting a build system, returning its inventory after the reconnect; __example__
 * fills a sample whose state is Enabled and status Connected.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.utils.data.SizeUnit;

@RestResponse(allTo = "inventory")
public class APIReconnectAppBuildSystemEvent extends APIEvent {
    /**
     * Null until setInventory runs, since neither constructor sets it; the apiId constructor only
     * forwards the id to APIEvent.
     */
    private AppBuildSystemInventory inventory;

    public APIReconnectAppBuildSystemEvent() {
    }

    public APIReconnectAppBuildSystemEvent(String apiId) {
        super(apiId);
    }

    public AppBuildSystemInventory getInventory() {
        return inventory;
    }

    public void setInventory(AppBuildSystemInventory inventory) {
        this.inventory = inventory;
    }

    public static APIReconnectAppBuildSystemEvent __example__() {
        APIReconnectAppBuildSystemEvent event = new APIReconnectAppBuildSystemEvent();

        AppBuildSystemInventory inventory = new AppBuildSystemInventory();
        inventory.setUuid(uuid());
        // Capacities are bytes converted by SizeUnit from gigabytes: 20 total and 18 available, so
        // 2 in use.
        inventory.setTotalCapacity(SizeUnit.GIGABYTE.toByte(20));
        inventory.setAvailableCapacity(SizeUnit.GIGABYTE.toByte(18));
        inventory.setUrl("/zstack_build");
        inventory.setStorageType("localStorage");
        inventory.setSshPort(22);
        inventory.setPassword("******");
        inventory.setUsername("root");
        inventory.setHostname("127.0.0.1");
        inventory.setState("Enabled");
        // Connected matches a constant name in AppBuildSystemStatus.
        inventory.setStatus("Connected");

        event.setInventory(inventory);

        return event;
    }
}
