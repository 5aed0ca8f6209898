/*
 * Event that answers a build app export. allTo = "inventory" makes the whole REST body the export
 * history inventory.
 */
package org.fenlario.header.buildapp;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.utils.data.SizeUnit;

@RestResponse(allTo = "inventory")
public class APIExportBuildAppEvent extends APIEvent {
    /**
     * Null until setInventory is called; it describes the exported package.
     */
    private BuildAppExportHistoryInventory inventory;

    public APIExportBuildAppEvent() {
        super();
    }

    public APIExportBuildAppEvent(String apiId) {
        super(apiId);
    }

    public BuildAppExportHistoryInventory getInventory() {
        return inventory;
    }

    public void setInventory(BuildAppExportHistoryInventory inventory) {
        this.inventory = inventory;
    }

    /**
     * Sample event with id 1, version 1.0.0, status Exported, and a size of one gigabyte converted
     * to bytes by SizeUnit.
     */
    public static APIExportBuildAppEvent __example__() {
        APIExportBuildAppEvent event = new APIExportBuildAppEvent();

        BuildAppExportHistoryInventory inventory = new BuildAppExportHistoryInventory();
        inventory.setBuildAppUuid(uuid());
        inventory.setId(1L);
        inventory.setMd5Sum("3de8b4abb175316f9081429172dcbbbb");
        inventory.setName("buildApp");
        inventory.setSize(SizeUnit.GIGABYTE.toByte(1L));
        inventory.setVersion("1.0.0");
        inventory.setStatus("Exported");
        // The path is built with String.format around a generated uuid, under
        // /zstack_build/exports.
        inventory.setPath(String.format("/zstack_build/exports/%s/buildApp.tar.gz", uuid()));
        event.setInventory(inventory);

        return event;
    }
}
