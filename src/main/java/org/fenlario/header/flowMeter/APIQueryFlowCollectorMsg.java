/*
 * Query request for flow collectors through GET /flowmeters/collectors or
 * /flowmeters/collectors/{uuid}. @AutoQuery names the reply and inventory classes, and the example
 * is a single uuid equality condition string.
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
        replyClass = APIQueryFlowCollectorReply.class,
        inventoryClass = FlowCollectorInventory.class
)
@RestRequest(
        path = "/flowmeters/collectors",
        optionalPaths = {"/flowmeters/collectors/{uuid}"},
        responseClass = APIQueryFlowCollectorReply.class,
        method = HttpMethod.GET
)
public class APIQueryFlowCollectorMsg extends APIQueryMessage {
    public static List<String> __example__() {
        return Arrays.asList("uuid=" + uuid());
    }
}
