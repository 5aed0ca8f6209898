/*
 * Event answering a publish request. allTo = "inventory" makes the REST body that inventory alone,
 * and the apiId constructor builds the event for a given API call.
 */
package org.fenlario.header.appcenter;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The published app, or why it could not be published.
 */
@RestResponse(allTo = "inventory")
public class APIPublishAppEvent extends APIEvent {
    private PublishAppInventory inventory;

    public APIPublishAppEvent() {
    }

    public APIPublishAppEvent(String apiId) {
        super(apiId);
    }

    public PublishAppInventory getInventory() {
        return inventory;
    }

    public void setInventory(PublishAppInventory inventory) {
        this.inventory = inventory;
    }
}
