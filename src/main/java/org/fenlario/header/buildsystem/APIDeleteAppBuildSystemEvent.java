/*
 * Reply to deleting a build system; it carries nothing beyond what APIEvent holds.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIDeleteAppBuildSystemEvent extends APIEvent {
    public APIDeleteAppBuildSystemEvent(String apiId) {
        super(apiId);
    }

    /**
     * Passes null as the API id; callers that have an id use the other constructor.
     */
    public APIDeleteAppBuildSystemEvent() {
        super(null);
    }

    public static APIDeleteAppBuildSystemEvent __example__() {
        APIDeleteAppBuildSystemEvent event = new APIDeleteAppBuildSystemEvent();
        return event;
    }
}
