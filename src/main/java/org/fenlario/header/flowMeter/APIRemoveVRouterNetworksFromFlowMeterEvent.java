/*
 * Response event for removing virtual-router networks from a flow meter. It has no payload, and
 * the example only sets success to true.
 */
package org.fenlario.header.flowMeter;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse()
public class APIRemoveVRouterNetworksFromFlowMeterEvent extends APIEvent {
    public APIRemoveVRouterNetworksFromFlowMeterEvent(){
        super(null);
    }

    public APIRemoveVRouterNetworksFromFlowMeterEvent(String apiId){
        super(apiId);
    }

    public static APIRemoveVRouterNetworksFromFlowMeterEvent __example__() {
        APIRemoveVRouterNetworksFromFlowMeterEvent event = new APIRemoveVRouterNetworksFromFlowMeterEvent();

        event.setSuccess(true);
        return event;
    }

}
