package org.fenlario.header.protocol;

import java.util.List;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * Answer to adding router networks to an OSPF area; the REST body is the refs of the asked
 * networks on that router.
 */
@RestResponse(allTo = "inventories")
public class APIAddVRouterNetworksToOspfAreaEvent extends APIEvent {
    private List<NetworkRouterAreaRefInventory> inventories;

    public APIAddVRouterNetworksToOspfAreaEvent() {
    }

    public APIAddVRouterNetworksToOspfAreaEvent(String apiId) {
        super(apiId);
    }

    public List<NetworkRouterAreaRefInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<NetworkRouterAreaRefInventory> inventories) {
        this.inventories = inventories;
    }
}
