package org.fenlario.header.longjob;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

/**
 * Stand-in for the absent server core: the long jobs a query found.
 */
@RestResponse(allTo = "inventories")
public class APIQueryLongJobReply extends APIQueryReply {
    private List<LongJobInventory> inventories = new ArrayList<>();

    public List<LongJobInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<LongJobInventory> inventories) {
        this.inventories = inventories;
    }
}
