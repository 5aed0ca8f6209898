/*
 * Declares a GET query message for resource stacks, served at /cloudformation/stack or
 * /cloudformation/stack/{uuid}. AutoQuery ties it to its reply class and to ResourceStackInventory
 * as the queried inventory.
 */
package org.fenlario.header.cloudformation;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(replyClass = APIQueryResourceStackReply.class, inventoryClass = ResourceStackInventory.class)
@RestRequest(
        path = "/cloudformation/stack",
        optionalPaths = "/cloudformation/stack/{uuid}",
        responseClass = APIQueryResourceStackReply.class,
        method = HttpMethod.GET
)
public class APIQueryResourceStackMsg extends APIQueryMessage {
    /**
     * Supplies one example query condition in field=value form.
     */
    public static List<String> __example__() {
        return Arrays.asList("name=test");
    }
}
