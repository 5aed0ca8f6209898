/*
 * Query request for flow meters through GET /flowmeters or /flowmeters/{uuid}, answered by
 * APIQueryFlowMeterReply. The example condition filters by name equal to test.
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
        replyClass = APIQueryFlowMeterReply.class,
        inventoryClass = FlowMeterInventory.class
)
@RestRequest(
        path = "/flowmeters",
        optionalPaths = {"/flowmeters/{uuid}"},
        responseClass = APIQueryFlowMeterReply.class,
        method = HttpMethod.GET
)
public class APIQueryFlowMeterMsg extends APIQueryMessage {
    public static List<String> __example__() {
        return Arrays.asList("name=test");
    }
}
