/*
 * Reply to the build-system query, holding the matching inventories as a list; __example__ returns
 * one sample entry with the same values as the event samples.
 */
package org.fenlario.header.buildsystem;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.utils.data.SizeUnit;

@RestResponse(allTo = "inventories")
public class APIQueryAppBuildSystemReply extends APIQueryReply {
    /**
     * Starts as an empty ArrayList, so a reply with no matches returns an empty list and add works
     * at once; setInventories replaces it outright, null included.
     */
    private List<AppBuildSystemInventory> inventories = new ArrayList<>();

    public List<AppBuildSystemInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<AppBuildSystemInventory> inventories) {
        this.inventories = inventories;
    }

    public static APIQueryAppBuildSystemReply __example__() {
        APIQueryAppBuildSystemReply reply = new APIQueryAppBuildSystemReply();

        AppBuildSystemInventory inventory = new AppBuildSystemInventory();
        inventory.setUuid(uuid());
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

        // Appends to the list created when the field was initialised.
        reply.getInventories().add(inventory);
        return reply;
    }
}
