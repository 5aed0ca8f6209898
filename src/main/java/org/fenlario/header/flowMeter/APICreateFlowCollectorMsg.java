/*
 * Request for POST /flowmeters/{flowMeterUuid}/collectors that adds a collector to an existing
 * flow meter. The field annotations declare the validation rules, and audit maps the reply to the
 * new collector's uuid. Only flowMeterUuid is mandatory, while name, description, server and port
 * are optional.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.other.APIAuditor;
import org.fenlario.header.rest.RestRequest;

@SuppressWarnings("unused")
@RestRequest(
        path = "/flowmeters/{flowMeterUuid}/collectors",
        method = HttpMethod.POST,
        responseClass = APICreateFlowCollectorEvent.class,
        parameterName = "params"
)
public class APICreateFlowCollectorMsg extends APICreateMessage implements APIAuditor {

    @APIParam(required = false, maxLength = 32)
    private String name;
    @APIParam(required = false, maxLength = 128)
    private String description;
    /**
     * Must be non-empty and name an existing FlowMeterVO. It matches the {flowMeterUuid}
     * placeholder in the request path.
     */
    @APIParam(resourceType = FlowMeterVO.class, nonempty = true)
    private String flowMeterUuid;

    /**
     * Server is a free string capped at 48 characters. The example uses a dotted IPv4 address.
     */
    @APIParam(required = false, maxLength = 48)
    private String server;
    /**
     * When given, port must lie in the range 1025 to 65535, so 2055 passes and 80 is rejected.
     */
    @APIParam(required = false, numberRange = {1025, 65535})
    private Long port;

    public static APICreateFlowCollectorMsg __example__() {
        APICreateFlowCollectorMsg msg = new APICreateFlowCollectorMsg();
        msg.setFlowMeterUuid(uuid());
        msg.setServer("192.168.48.12");

        return msg;
    }

    /**
     * On success the response is cast to APICreateFlowCollectorEvent, which matches the declared
     * responseClass, and the created collector's uuid is recorded against FlowCollectorVO. A
     * failed response has no inventory, so an empty uuid is used instead.
     */
    @Override
    public Result audit(APIMessage msg, APIEvent rsp) {
        return new Result(rsp.isSuccess() ? ((APICreateFlowCollectorEvent) rsp).getInventory().getUuid() : "", FlowCollectorVO.class);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlowMeterUuid() {
        return flowMeterUuid;
    }

    public void setFlowMeterUuid(String flowMeterUuid) {
        this.flowMeterUuid = flowMeterUuid;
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
