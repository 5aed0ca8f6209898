/*
 * Request for DELETE /flowmeters/{uuid} that removes a flow meter. It implements FlowMessage, so
 * code that handles messages by meter uuid can read the uuid through GetMeterUuid.
 */
package org.fenlario.header.flowMeter;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

@SuppressWarnings("unused")
@RestRequest(
        path = "/flowmeters/{uuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDeleteFlowMeterEvent.class
)
public class APIDeleteFlowMeterMsg extends APIDeleteMessage implements FlowMessage {
    /**
     * successIfResourceNotExisting is set, so a uuid with no FlowMeterVO row is not treated as a
     * validation failure.
     */
    @APIParam(resourceType = FlowMeterVO.class, successIfResourceNotExisting = true)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the same value as getUuid, because the resource being deleted is the meter itself.
     */
    @Override
    public String GetMeterUuid() {
        return uuid;
    }

    public static APIDeleteFlowMeterMsg __example__() {
        APIDeleteFlowMeterMsg msg = new APIDeleteFlowMeterMsg();

        msg.setUuid(uuid());

        return msg;
    }
}
