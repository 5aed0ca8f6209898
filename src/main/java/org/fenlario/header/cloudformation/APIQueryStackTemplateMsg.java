/*
 * Declares a GET query message for stack templates, served at /cloudformation/template or
 * /cloudformation/template/{uuid}. AutoQuery ties it to its reply class and to
 * StackTemplateInventory as the queried inventory.
 */
package org.fenlario.header.cloudformation;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(replyClass = APIQueryStackTemplateReply.class, inventoryClass = StackTemplateInventory.class)
@RestRequest(
        path = "/cloudformation/template",
        optionalPaths = "/cloudformation/template/{uuid}",
        responseClass = APIQueryStackTemplateReply.class,
        method = HttpMethod.GET
)
public class APIQueryStackTemplateMsg extends APIQueryMessage {
    /**
     * Supplies one example query condition in field=value form.
     */
    public static List<String> __example__() {
        return Arrays.asList("name=test");
    }
}
