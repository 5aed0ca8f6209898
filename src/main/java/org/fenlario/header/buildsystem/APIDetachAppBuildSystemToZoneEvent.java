/*
 * Reply to detaching a build system from a zone; like the delete reply, it has no fields of its
 * own.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIDetachAppBuildSystemToZoneEvent extends APIEvent {
    /**
     * The sample from __example__ is just an empty instance.
     */
    public APIDetachAppBuildSystemToZoneEvent() {
    }

    public APIDetachAppBuildSystemToZoneEvent(String apiId) {
        super(apiId);
    }

    public static APIDetachAppBuildSystemToZoneEvent __example__() {
        APIDetachAppBuildSystemToZoneEvent event = new APIDetachAppBuildSystemToZoneEvent();

        return event;
    }
}
