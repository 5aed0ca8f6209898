/*
 * Query reply whose REST body is the inventories list of CloudFormationStackEventInventory
 * objects.
 */
package org.fenlario.header.cloudformation;

import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The CloudFormationStackEvents a query found.
 */
@RestResponse(allTo = "inventories")
public class APIQueryEventFromResourceStackReply extends APIQueryReply {
    /**
     * Null until set, so a reply built without results holds no list at all rather than an empty
     * one.
     */
    private List<CloudFormationStackEventInventory> inventories;

    public List<CloudFormationStackEventInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<CloudFormationStackEventInventory> inventories) {
        this.inventories = inventories;
    }
}
