/*
 * Event that answers the deletion of build app export history. It adds no fields to APIEvent, so
 * the client learns only whether the deletion succeeded.
 */
package org.fenlario.header.buildapp;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIDeleteBuildAppExportHistoryEvent extends APIEvent {

    public APIDeleteBuildAppExportHistoryEvent(String apiId) {
        super(apiId);
    }

    /**
     * The no-argument form passes null as the API id. The example relies on it.
     */
    public APIDeleteBuildAppExportHistoryEvent() {
        super(null);
    }

    public static APIDeleteBuildAppExportHistoryEvent __example__() {
        APIDeleteBuildAppExportHistoryEvent event = new APIDeleteBuildAppExportHistoryEvent();
        return event;
    }

}
