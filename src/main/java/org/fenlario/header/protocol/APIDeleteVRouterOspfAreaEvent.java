package org.fenlario.header.protocol;

import org.fenlario.header.message.APIEvent;

/**
 * Answer to deleting an OSPF area, with no fields of its own.
 */
public class APIDeleteVRouterOspfAreaEvent extends APIEvent {
    public APIDeleteVRouterOspfAreaEvent() {
    }

    public APIDeleteVRouterOspfAreaEvent(String apiId) {
        super(apiId);
    }
}
