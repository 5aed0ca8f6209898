package org.fenlario.header.flowMeter;

import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Takes networks out of their flow meters, named by the uuids of their network refs.
 */
@RestRequest(
        path = "/flowmeters/networks/actions",
        method = HttpMethod.PUT,
        isAction = true,
        responseClass = APIRemoveVRouterNetworksFromFlowMeterEvent.class
)
public class APIRemoveVRouterNetworksFromFlowMeterMsg extends APIMessage {
    @APIParam(nonempty = true)
    private List<String> uuids;

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }
}
