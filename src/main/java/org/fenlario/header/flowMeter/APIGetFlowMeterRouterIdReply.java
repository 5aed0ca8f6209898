/*
 * Reply carrying a flow meter router id. The field is a Long, so it stays null if never set. The
 * example returns 120.
 */
package org.fenlario.header.flowMeter;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(allTo = "routerId")
public class APIGetFlowMeterRouterIdReply extends APIReply {

    private Long routerId;

    public Long getRouterId() {
        return routerId;
    }

    public void setRouterId(Long routerId) {
        this.routerId = routerId;
    }


    public static APIGetFlowMeterRouterIdReply __example__() {
        APIGetFlowMeterRouterIdReply reply = new APIGetFlowMeterRouterIdReply();

        reply.setRouterId(120L);

        return reply;
    }
}
