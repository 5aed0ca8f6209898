/*
 * Response event for setting a flow meter router id, returning the id in a Long field. The example
 * carries 120.
 */
package org.fenlario.header.flowMeter;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse(allTo = "routerId")
public class APISetFlowMeterRouterIdEvent extends APIEvent {

    private Long routerId;

    public Long getRouterId() {
        return routerId;
    }

    public void setRouterId(Long routerId) {
        this.routerId = routerId;
    }

    /**
     * There is no explicit super call, so the superclass no-argument constructor runs instead of
     * one that passes a null api id.
     */
    public APISetFlowMeterRouterIdEvent(){

    }

    public APISetFlowMeterRouterIdEvent(String apiId){
        super(apiId);
    }

    public static APISetFlowMeterRouterIdEvent __example__() {
        APISetFlowMeterRouterIdEvent event = new APISetFlowMeterRouterIdEvent();

        event.setRouterId(120L);

        return event;
    }
}
