/*
 * Query reply whose REST body is the inventories list of StackTemplateInventory objects.
 */
package org.fenlario.header.cloudformation;

import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The StackTemplates a query found.
 */
@RestResponse(allTo = "inventories")
public class APIQueryStackTemplateReply extends APIQueryReply {
    /**
     * Null until set, so a reply built without results holds no list rather than an empty one.
     */
    private List<StackTemplateInventory> inventories;

    public List<StackTemplateInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<StackTemplateInventory> inventories) {
        this.inventories = inventories;
    }
}
