package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Creates again the resources of a stack whose creation failed or was rolled back.
 */
@RestRequest(
        path = "/cloudformation/stack/{uuid}/actions",
        method = HttpMethod.PUT,
        isAction = true,
        responseClass = APIRestartResourceStackEvent.class
)
public class APIRestartResourceStackMsg extends APIMessage {
    @APIParam(resourceType = ResourceStackVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
