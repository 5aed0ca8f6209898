/*
 * Query reply holding PublishAppInventory items.
 */
package org.fenlario.header.appcenter;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The REST body is the list of matching published apps.
 */
@RestResponse(allTo = "inventories")
public class APIQueryPublishAppReply extends APIQueryReply {
    /**
     * Starts as an empty list, so a query with no match answers [] rather than null.
     */
    private List<PublishAppInventory> inventories = new ArrayList<>();

    public List<PublishAppInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<PublishAppInventory> inventories) {
        this.inventories = inventories;
    }
}
