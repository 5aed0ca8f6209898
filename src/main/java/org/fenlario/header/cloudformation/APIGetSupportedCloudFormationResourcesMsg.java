package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Lists the resource Types a template can create.
 */
@RestRequest(
        path = "/cloudformation/supported-resources",
        method = HttpMethod.GET,
        responseClass = APIGetSupportedCloudFormationResourcesReply.class
)
public class APIGetSupportedCloudFormationResourcesMsg extends APISyncCallMessage {
}
