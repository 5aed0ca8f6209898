package org.fenlario.header.longjob;

import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Stand-in for the absent server core: the query of long jobs, to read a job's state and result.
 */
@AutoQuery(replyClass = APIQueryLongJobReply.class, inventoryClass = LongJobInventory.class)
@RestRequest(path = "/longjobs", optionalPaths = {"/longjobs/{uuid}"}, method = HttpMethod.GET,
        responseClass = APIQueryLongJobReply.class)
public class APIQueryLongJobMsg extends APIQueryMessage {
}
