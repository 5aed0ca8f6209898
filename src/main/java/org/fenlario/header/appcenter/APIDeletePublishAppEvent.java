/*
 * Event that answers the delete request for a published app; it adds no fields or logic to
 * APIEvent, so a client can only read success or failure from it.
 */
package org.fenlario.header.appcenter;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIDeletePublishAppEvent extends APIEvent {
    public APIDeletePublishAppEvent(String apiId) {
        super(apiId);
    }

    /**
     * The no-argument form passes null as the API id. The example relies on it.
     */
    public APIDeletePublishAppEvent() {
        super(null);
    }

    public static APIDeletePublishAppEvent __example__() {
        APIDeletePublishAppEvent event = new APIDeletePublishAppEvent();
        return event;
    }
}
