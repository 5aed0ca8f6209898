/*
 * Declares the GET query message for zdfs resources at /zdfs or /zdfs/{uuid}, and AutoQuery ties
 * its results to APIQueryZdfsReply and ZdfsInventory.
 */
package org.fenlario.header.zdfs;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(replyClass = APIQueryZdfsReply.class, inventoryClass = ZdfsInventory.class)
@RestRequest(path = "/zdfs", optionalPaths = {
        "/zdfs/{uuid}"}, responseClass = APIQueryZdfsReply.class, method = HttpMethod.GET)
public class APIQueryZdfsMsg extends APIQueryMessage {
    // Returns an empty list, so the query has no example values.
    public static List<String> __example__() {
        return Arrays.asList();
    }
}
