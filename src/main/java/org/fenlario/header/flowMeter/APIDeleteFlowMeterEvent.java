/*
 * Response event for deleting a flow meter, with no payload of its own. The example only sets
 * success to true.
 */
package org.fenlario.header.flowMeter;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse
public class APIDeleteFlowMeterEvent extends APIEvent {
    public APIDeleteFlowMeterEvent(){
        super(null);
    }
    public APIDeleteFlowMeterEvent(String apiId){
        super(apiId);
    }

    public static APIDeleteFlowMeterEvent __example__() {
        APIDeleteFlowMeterEvent event = new APIDeleteFlowMeterEvent();

        event.setSuccess(true);
        return event;
    }
}
