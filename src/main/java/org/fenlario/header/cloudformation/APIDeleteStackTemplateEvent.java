package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIEvent;

/**
 * The end of a template deletion.
 */
public class APIDeleteStackTemplateEvent extends APIEvent {

    public APIDeleteStackTemplateEvent() {
    }

    public APIDeleteStackTemplateEvent(String apiId) {
        super(apiId);
    }
}
