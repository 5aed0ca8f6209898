/*
 * Event answering an update. allTo = "inventory" makes the REST body that inventory alone, and the
 * apiId constructor builds the event for a given API call.
 */
package org.fenlario.header.appcenter;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

/**
 * The published app after the update.
 */
@RestResponse(allTo = "inventory")
public class APIUpdatePublishAppEvent extends APIEvent {
    private PublishAppInventory inventory;

    public APIUpdatePublishAppEvent() {
    }

    public APIUpdatePublishAppEvent(String apiId) {
        super(apiId);
    }

    public PublishAppInventory getInventory() {
        return inventory;
    }

    public void setInventory(PublishAppInventory inventory) {
        this.inventory = inventory;
    }
}
