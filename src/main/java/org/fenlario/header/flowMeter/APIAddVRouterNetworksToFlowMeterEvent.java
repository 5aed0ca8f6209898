/*
 * Response event for adding virtual-router networks to a flow meter. It carries the resulting flow
 * meter network references as a list, and @RestResponse points allTo at that field. Its
 * __example__ builds one reference with generated uuids and one fixed timestamp for documentation
 * samples.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse(allTo = "inventories")
public class APIAddVRouterNetworksToFlowMeterEvent extends APIEvent {
    private List<NetworkRouterFlowMeterRefInventory> inventories;

    /**
     * The no-argument constructor passes a null api id, while the second ties the event to the id
     * of the request it answers.
     */
    public APIAddVRouterNetworksToFlowMeterEvent(){
        super(null);
    }

    public APIAddVRouterNetworksToFlowMeterEvent(String apiId){
        super(apiId);
    }

    public List<NetworkRouterFlowMeterRefInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<NetworkRouterFlowMeterRefInventory> inventories) {
        this.inventories = inventories;
    }


    public static APIAddVRouterNetworksToFlowMeterEvent __example__() {
        APIAddVRouterNetworksToFlowMeterEvent event = new APIAddVRouterNetworksToFlowMeterEvent();

        NetworkRouterFlowMeterRefInventory inv = new NetworkRouterFlowMeterRefInventory();

        inv.setUuid(uuid());
        inv.setFlowMeterUuid(uuid());
        inv.setvRouterUuid(uuid());
        inv.setL3NetworkUuid(uuid());
        inv.setCreateDate(new Timestamp(1510669257141L));
        inv.setLastOpDate(new Timestamp(1510669257141L));

        // Arrays.asList returns a fixed-size list, so adding to the example's inventories
        // afterwards would throw.
        event.setInventories(Arrays.asList(inv));
        return event;
    }

}
