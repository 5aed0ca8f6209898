/*
 * Query reply carrying flow meter network references. The example builds one reference that links
 * generated router, meter and L3 network uuids, sets equal create and last-op timestamps, and
 * marks the reply successful.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse(allTo = "inventories")
public class APIQueryVRouterFlowMeterNetworkReply extends APIQueryReply {


    private List<NetworkRouterFlowMeterRefInventory> inventories;

    public List<NetworkRouterFlowMeterRefInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<NetworkRouterFlowMeterRefInventory> inventories) {
        this.inventories = inventories;
    }

    public static APIQueryVRouterFlowMeterNetworkReply __example__() {
        APIQueryVRouterFlowMeterNetworkReply reply = new APIQueryVRouterFlowMeterNetworkReply();
        // Unlike the VPC attached reply example, this one leaves vFlowRouterUuid unset.
        NetworkRouterFlowMeterRefInventory inv = new NetworkRouterFlowMeterRefInventory();
        inv.setUuid(uuid());
        inv.setvRouterUuid(uuid());
        inv.setFlowMeterUuid(uuid());
        inv.setL3NetworkUuid(uuid());
        inv.setCreateDate(new Timestamp(1510669257141L));
        inv.setLastOpDate(new Timestamp(1510669257141L));

        reply.setSuccess(true);
        reply.setInventories(Arrays.asList(inv));
        return reply;
    }
}
