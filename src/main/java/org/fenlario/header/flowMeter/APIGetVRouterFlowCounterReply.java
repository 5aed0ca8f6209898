/*
 * Reply listing per-device flow counters for a virtual router. The example fills one counter for
 * device eth1 and marks the reply successful.
 */
package org.fenlario.header.flowMeter;

import java.util.Arrays;
import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

@SuppressWarnings("unused")
@RestResponse(allTo = "counters")
public class APIGetVRouterFlowCounterReply extends APIReply {

    private List<FlowCounter> counters;

    public List<FlowCounter> getCounters() {
        return counters;
    }

    public void setCounters(List<FlowCounter> counters) {
        this.counters = counters;
    }


    public static APIGetVRouterFlowCounterReply __example__() {
        APIGetVRouterFlowCounterReply reply = new APIGetVRouterFlowCounterReply();

        FlowCounter counter = new FlowCounter();

        // Totals are set as decimal strings rather than numbers, so consumers have to parse them
        // before doing arithmetic.
        counter.setDevice("eth1");
        counter.setTotalBytes("12345");
        counter.setTotalEntries("12");
        counter.setTotalPkts("123");

        reply.setSuccess(true);
        reply.setCounters(Arrays.asList(counter));
        return reply;
    }

}
