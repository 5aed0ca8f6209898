/*
 * Request for POST /flowmeters that creates a flow meter. Only type is required, and the other
 * fields are bounded by their annotations. @TagResourceType marks FlowMeterVO as the resource type
 * for tagging, and audit reports the created meter's uuid from the response event.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.other.APIAuditor;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.tag.TagResourceType;

@RestRequest(
        path = "/flowmeters",
        method = HttpMethod.POST,
        responseClass = APICreateFlowMeterEvent.class,
        parameterName = "params"
)
@SuppressWarnings("unused")
@TagResourceType(FlowMeterVO.class)
public class APICreateFlowMeterMsg extends APICreateMessage implements APIAuditor {

    /**
     * Version accepts only V5 or V9, and type accepts only NetFlow or sFlow. Any other value fails
     * validation.
     */
    @APIParam(required = false, validValues = {"V5","V9"})
    private String version;

    @APIParam(required = true, validValues = {"NetFlow", "sFlow"})
    private String type;

    /**
     * Sample must be at least 1, with the Integer maximum as its upper bound, so zero and negative
     * values are rejected.
     */
    @APIParam(required = false, numberRange = {1, Integer.MAX_VALUE})
    private Integer sample;

    /**
     * When given, generateInterval must lie between 1 and 3600, so 60 passes and 0 or 7200 is
     * rejected.
     */
    @APIParam(required = false, numberRange = {1, 3600})
    private Integer generateInterval;

    @APIParam(required = false, maxLength = 32)
    private String name;

    @APIParam(required = false, maxLength = 128)
    private String description;

    /**
     * Server and port keep the same limits as on the collector request: at most 48 characters, and
     * a port between 1025 and 65535.
     */
    @APIParam(required = false, maxLength = 48)
    private String server;

    @APIParam(required = false, numberRange = {1025, 65535})
    private Long port;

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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getGenerateInterval() {
        return generateInterval;
    }

    public void setGenerateInterval(Integer generateInterval) {
        this.generateInterval = generateInterval;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getSample() {
        return sample;
    }

    public void setSample(Integer sample) {
        this.sample = sample;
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

    /**
     * The minimal sample sets only type, the one required field.
     */
    public static APICreateFlowMeterMsg __example__() {
        APICreateFlowMeterMsg msg = new APICreateFlowMeterMsg();

        msg.setType("NetFlow");

        return msg;
    }

    /**
     * The cast relies on rsp being an APICreateFlowMeterEvent, the declared responseClass. A
     * failed request has no inventory, so an empty uuid is returned with FlowMeterVO.
     */
    @Override
    public Result audit(APIMessage msg, APIEvent rsp) {
        return new Result(rsp.isSuccess() ? ((APICreateFlowMeterEvent) rsp).getInventory().getUuid() : "", FlowMeterVO.class);
    }
}
