/*
 * Holds the inventories that a zdfs query returns, and RestResponse maps the whole reply body to
 * the inventories field. The example methods build a sample reply with one item.
 */
package org.fenlario.header.zdfs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "inventories")
public class APIQueryZdfsReply extends APIQueryReply {
    /**
     * Starts as an empty list, so a reply whose list is never set still gives an empty list from
     * the getter.
     */
    private List<ZdfsInventory> inventories = new ArrayList<>();

    public List<ZdfsInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<ZdfsInventory> inventories) {
        this.inventories = inventories;
    }

    public static APIQueryZdfsReply __example__() {
        APIQueryZdfsReply reply = new APIQueryZdfsReply();
        ZdfsInventory inventory = new ZdfsInventory();
        inventory.setUuid(uuid());
        inventory.setName("zdfs-example");

        reply.setInventories(Arrays.asList(inventory));
        return reply;
    }

    public static APIQueryReply __example___2() {
        return __example__();
    }
}
