/*
 * Carries a PUT to one collector's actions path that names the collector by uuid. Server and port
 * are the only fields that can change, and the reply reuses the create-collector event type.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Changes a collector's server or port; a null field keeps its value. Answered with the
 * create-collector event.
 */
@RestRequest(
        path = "/flowmeters/collectors/{uuid}/actions",
        method = HttpMethod.PUT,
        isAction = true,
        responseClass = APICreateFlowCollectorEvent.class
)
public class APIUpdateFlowCollectorMsg extends APIMessage {
    @APIParam(resourceType = FlowCollectorVO.class)
    private String uuid;
    /**
     * Optional, capped at 48 characters; nothing here checks whether it is a host name or an
     * address.
     */
    @APIParam(required = false, maxLength = 48)
    private String server;
    /**
     * The range starts at 1025, so ports 0 through 1024 fall outside it; 2055, the NetFlow default
     * in FlowMeterConstants, falls inside.
     */
    @APIParam(required = false, numberRange = {1025, 65535})
    private Long port;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public Long getPort() {
        return port;
    }

    public void setPort(Long port) {
        this.port = port;
    }
}
