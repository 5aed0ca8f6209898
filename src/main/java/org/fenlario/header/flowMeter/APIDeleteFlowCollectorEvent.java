/*
 * Response event for deleting a flow collector. It carries no data beyond the success flag, and
 * the example only marks success true.
 */
package org.fenlario.header.flowMeter;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse
public class APIDeleteFlowCollectorEvent extends APIEvent {
    public APIDeleteFlowCollectorEvent(){
        super(null);
    }
    public APIDeleteFlowCollectorEvent(String apiId){
        super(apiId);
    }

    public static APIDeleteFlowCollectorEvent __example__() {
        APIDeleteFlowCollectorEvent event = new APIDeleteFlowCollectorEvent();

        event.setSuccess(true);
        return event;
    }
}
