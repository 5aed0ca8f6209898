package org.fenlario.routeProtocol;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Asks for OSPF to be applied again on the listed virtual routers; the sender waits for a reply.
 */
public class RefreshRouterProtocolMsg extends NeedReplyMessage {
    private List<String> vRouterUuids;

    public List<String> getvRouterUuids() {
        return vRouterUuids;
    }

    public void setvRouterUuids(List<String> vRouterUuids) {
        this.vRouterUuids = vRouterUuids;
    }
}
