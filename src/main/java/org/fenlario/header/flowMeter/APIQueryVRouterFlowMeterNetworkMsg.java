/*
 * Query request for flow meter network references through GET /flowmeters/networks or
 * /flowmeters/networks/{uuid}. Results come back as NetworkRouterFlowMeterRefInventory items in
 * APIQueryVRouterFlowMeterNetworkReply.
 */
package org.fenlario.header.flowMeter;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@SuppressWarnings("unused")
@AutoQuery(
        replyClass = APIQueryVRouterFlowMeterNetworkReply.class,
        inventoryClass = NetworkRouterFlowMeterRefInventory.class
)
@RestRequest(
        path = "/flowmeters/networks",
        optionalPaths = {"/flowmeters/networks/{uuid}"},
        responseClass = APIQueryVRouterFlowMeterNetworkReply.class,
        method = HttpMethod.GET
)
public class APIQueryVRouterFlowMeterNetworkMsg extends APIQueryMessage {
    public static List<String> __example__() {
        return Arrays.asList("uuid=" + uuid());
    }
}
