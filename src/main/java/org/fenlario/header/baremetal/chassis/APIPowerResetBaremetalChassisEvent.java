package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIEvent;

/**
 * The end of a power-reset request; it carries the BMC's error when the request failed.
 */
public class APIPowerResetBaremetalChassisEvent extends APIEvent {
    public APIPowerResetBaremetalChassisEvent() {
    }

    public APIPowerResetBaremetalChassisEvent(String apiId) {
        super(apiId);
    }
}
