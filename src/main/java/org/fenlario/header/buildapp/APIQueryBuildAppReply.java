/*
 * Returns the build apps a query matched; the allTo mapping makes the inventories list the whole
 * REST body.
 */
package org.fenlario.header.buildapp;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The REST body is the list of matching build apps.
 */
@RestResponse(allTo = "inventories")
public class APIQueryBuildAppReply extends APIQueryReply {
    /**
     * Starts as an empty list, so a query with no matches gives an empty list rather than null
     * unless a caller sets null.
     */
    private List<BuildApplicationInventory> inventories = new ArrayList<>();

    public List<BuildApplicationInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<BuildApplicationInventory> inventories) {
        this.inventories = inventories;
    }
}
