/*
 * An API event with no fields of its own; its constructor passes the API message id on to
 * APIEvent.
 */
package org.fenlario.header.baremetal.instance;

import org.fenlario.header.message.APIEvent;

/**
 * The answer to APIDestroyBaremetalInstanceMsg.
 */
public class APIDestroyBaremetalInstanceEvent extends APIEvent {
    public APIDestroyBaremetalInstanceEvent() {
    }

    public APIDestroyBaremetalInstanceEvent(String apiId) {
        super(apiId);
    }
}
