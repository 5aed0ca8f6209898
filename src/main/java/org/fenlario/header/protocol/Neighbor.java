/*
 * One neighbor entry in APIGetVRouterOspfNeighborReply's list; it has getters only, and state and
 * deadTime are kept as text rather than parsed.
 */
package org.fenlario.header.protocol;

import java.io.Serializable;

/**
 * One OSPF neighbor of a virtual router, as its agent reports it.
 */
public class Neighbor implements Serializable {
    private String id;
    /**
     * Boxed, so an absent priority stays null.
     */
    private Integer priority;
    private String state;
    private String deadTime;
    private String address;
    private String device;

    public String getId() {
        return id;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getState() {
        return state;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public String getAddress() {
        return address;
    }

    public String getDevice() {
        return device;
    }
}
