package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIEvent;

/**
 * The end of a power-off request; it carries the BMC's error when the request failed.
 */
public class APIPowerOffBaremetalChassisEvent extends APIEvent {
    public APIPowerOffBaremetalChassisEvent() {
    }

    public APIPowerOffBaremetalChassisEvent(String apiId) {
        super(apiId);
    }
}
