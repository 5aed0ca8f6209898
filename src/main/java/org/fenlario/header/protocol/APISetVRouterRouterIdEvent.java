package org.fenlario.header.protocol;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * Answer to setting a router id; the REST body is the router id as stored.
 */
@RestResponse(allTo = "routerId")
public class APISetVRouterRouterIdEvent extends APIEvent {
    private String routerId;

    public APISetVRouterRouterIdEvent() {
    }

    public APISetVRouterRouterIdEvent(String apiId) {
        super(apiId);
    }

    public String getRouterId() {
        return routerId;
    }

    public void setRouterId(String routerId) {
        this.routerId = routerId;
    }
}
