/*
 * Carries a partial update of one flow meter's name, description, sampling rate, export version
 * and expire interval, with the meter named by the uuid path segment. Implementing FlowMessage
 * lets the message be routed by GetMeterUuid, which returns the same uuid as getUuid. Only uuid is
 * required; each other field may be absent.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Changes a flow meter; a null field keeps its value. The meter's own handler takes it.
 */
@RestRequest(
        path = "/flowmeters/{uuid}/actions",
        method = HttpMethod.PUT,
        isAction = true,
        responseClass = APIUpdateFlowMeterEvent.class
)
public class APIUpdateFlowMeterMsg extends APIMessage implements FlowMessage {
    @APIParam(resourceType = FlowMeterVO.class)
    private String uuid;
    @APIParam(required = false, maxLength = 32)
    private String name;
    @APIParam(required = false, maxLength = 128)
    private String description;
    /**
     * Sampling rate as one in N flows. The range starts at 1, and 1 (FLOW_DEFAULT_SAMPLE) samples
     * every flow.
     */
    @APIParam(required = false, numberRange = {1, Integer.MAX_VALUE})
    private Integer sample;
    /**
     * Sent as text, while FlowMeterVO stores a VERSION enum; the two allowed values match that
     * enum's constant names.
     */
    @APIParam(required = false, validValues = {"V5", "V9"})
    private String version;
    /**
     * Seconds. FlowMeterVO has no column for this value; FlowMeterInventory reads it back from the
     * expireInterval system tag.
     */
    @APIParam(required = false)
    private Long expireInterval;

    @Override
    public String GetMeterUuid() {
        return uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public Integer getSample() {
        return sample;
    }

    public void setSample(Integer sample) {
        this.sample = sample;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getExpireInterval() {
        return expireInterval;
    }

    public void setExpireInterval(Long expireInterval) {
        this.expireInterval = expireInterval;
    }
}
