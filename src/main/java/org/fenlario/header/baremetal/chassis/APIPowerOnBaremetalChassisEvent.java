package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIEvent;

/**
 * The end of a power-on request; it carries the BMC's error when the request failed.
 */
public class APIPowerOnBaremetalChassisEvent extends APIEvent {
    public APIPowerOnBaremetalChassisEvent() {
    }

    public APIPowerOnBaremetalChassisEvent(String apiId) {
        super(apiId);
    }
}
