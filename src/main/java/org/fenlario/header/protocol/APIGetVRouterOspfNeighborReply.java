package org.fenlario.header.protocol;

import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The OSPF neighbors a router's agent reported; the REST body is the list.
 */
@RestResponse(allTo = "neighbors")
public class APIGetVRouterOspfNeighborReply extends APIReply {
    private List<Neighbor> neighbors;

    public List<Neighbor> getNeighbors() {
        return neighbors;
    }

    public void setNeighbors(List<Neighbor> neighbors) {
        this.neighbors = neighbors;
    }
}
