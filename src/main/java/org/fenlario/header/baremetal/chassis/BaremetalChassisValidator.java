package org.fenlario.header.baremetal.chassis;

import org.fenlario.core.Platform;
import org.fenlario.core.db.Q;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Checks a chassis about to be added: no other chassis may have the same BMC address and port.
 */
public class BaremetalChassisValidator {
    /**
     * Returns the error that keeps the chassis out, or null.
     */
    public ErrorCode validate(CreateBaremetalChassisMsg msg) {
        boolean taken = Q.New(BaremetalChassisVO.class)
                .eq(BaremetalChassisVO_.ipmiAddress, msg.getIpmiAddress())
                .eq(BaremetalChassisVO_.ipmiPort, msg.getIpmiPort())
                .isExists();
        if (taken) {
            return Platform.argerr("there has been a baremetal chassis having ipmiAddress %s and ipmiPort %s",
                    msg.getIpmiAddress(), msg.getIpmiPort());
        }
        return null;
    }
}
