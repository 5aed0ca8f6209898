/*
 * Event that answers the delete request for a build app; it adds no fields to APIEvent, so only
 * success or failure reaches the client.
 */
package org.fenlario.header.buildapp;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIDeleteBuildAppEvent extends APIEvent {

    public APIDeleteBuildAppEvent(String apiId) {
        super(apiId);
    }

    /**
     * The no-argument form passes null as the API id. The example relies on it.
     */
    public APIDeleteBuildAppEvent() {
        super(null);
    }

    public static APIDeleteBuildAppEvent __example__() {
        APIDeleteBuildAppEvent event = new APIDeleteBuildAppEvent();
        return event;
    }

}
