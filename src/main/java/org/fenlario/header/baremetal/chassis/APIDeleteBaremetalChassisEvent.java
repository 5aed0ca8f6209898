package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIEvent;

/**
 * The end of a chassis deletion; it carries the error when the deletion failed.
 */
public class APIDeleteBaremetalChassisEvent extends APIEvent {
    public APIDeleteBaremetalChassisEvent() {
    }

    public APIDeleteBaremetalChassisEvent(String apiId) {
        super(apiId);
    }
}
