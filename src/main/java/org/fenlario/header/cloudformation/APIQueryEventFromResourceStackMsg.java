/*
 * Declares a GET query message for stack events, served at /cloudformation/event or
 * /cloudformation/event/{uuid}. The AutoQuery annotation pairs it with its reply class and with
 * CloudFormationStackEventInventory as the queried inventory.
 */
package org.fenlario.header.cloudformation;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(replyClass = APIQueryEventFromResourceStackReply.class, inventoryClass = CloudFormationStackEventInventory.class)
@RestRequest(
        path = "/cloudformation/event",
        optionalPaths = "/cloudformation/event/{uuid}",
        responseClass = APIQueryEventFromResourceStackReply.class,
        method = HttpMethod.GET
)
public class APIQueryEventFromResourceStackMsg extends APIQueryMessage {
    /**
     * Supplies one example query condition in field=value form.
     */
    public static List<String> __example__() {
        return Arrays.asList("name=test");
    }
}
