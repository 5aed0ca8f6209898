/*
 * Asks for the flow meters of the listed flow routers to be refreshed, and the sender waits for a
 * reply.
 */
package org.fenlario.flowMeter;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

public class RefreshFlowMeterMsg extends NeedReplyMessage {

    private List<String> vFlowRouterUuids;

    public List<String> getvFlowRouterUuids() {
        return vFlowRouterUuids;
    }

    public void setvFlowRouterUuids(List<String> vFlowRouterUuids) {
        this.vFlowRouterUuids = vFlowRouterUuids;
    }
}
