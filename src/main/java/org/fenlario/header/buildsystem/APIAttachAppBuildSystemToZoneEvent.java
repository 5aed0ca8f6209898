/*
 * Reply to attaching a build system to a zone, holding the reference record that links the two by
 * UUID, plus a sample from __example__.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventory")
public class APIAttachAppBuildSystemToZoneEvent extends APIEvent {
    private AppBuildSystemZoneRefInventory inventory;

    public APIAttachAppBuildSystemToZoneEvent() {
    }

    public APIAttachAppBuildSystemToZoneEvent(String apiId) {
        super(apiId);
    }

    public AppBuildSystemZoneRefInventory getInventory() {
        return inventory;
    }

    public void setInventory(AppBuildSystemZoneRefInventory inventory) {
        this.inventory = inventory;
    }

    public static APIAttachAppBuildSystemToZoneEvent __example__() {
        APIAttachAppBuildSystemToZoneEvent event = new APIAttachAppBuildSystemToZoneEvent();

        AppBuildSystemZoneRefInventory inventory = new AppBuildSystemZoneRefInventory();
        inventory.setZoneUuid(uuid());
        inventory.setBuildSystemUuid(uuid());
        // The reference carries its own numeric id besides the two UUIDs, matching the Long id
        // attribute in AppBuildSystemZoneRefVO_.
        inventory.setId(1L);

        event.setInventory(inventory);

        return event;
    }
}
