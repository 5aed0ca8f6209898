/*
 * Query reply whose REST body is the inventories list of ResourceStackInventory objects.
 */
package org.fenlario.header.cloudformation;

import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The ResourceStacks a query found.
 */
@RestResponse(allTo = "inventories")
public class APIQueryResourceStackReply extends APIQueryReply {
    /**
     * Null until set, so a reply built without results holds no list rather than an empty one.
     */
    private List<ResourceStackInventory> inventories;

    public List<ResourceStackInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<ResourceStackInventory> inventories) {
        this.inventories = inventories;
    }
}
