package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIEvent;

/**
 * The end of a stack deletion.
 */
public class APIDeleteResourceStackEvent extends APIEvent {

    public APIDeleteResourceStackEvent() {
    }

    public APIDeleteResourceStackEvent(String apiId) {
        super(apiId);
    }
}
