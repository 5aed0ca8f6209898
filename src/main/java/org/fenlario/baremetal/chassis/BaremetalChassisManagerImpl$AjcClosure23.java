/*
 * Runs powerOffBaremetalChassis_aroundBody22 when the surrounding advice proceeds. The manager,
 * chassis row, completion and join point come from captured state slots 0 to 3, in that order; the
 * completion is the one the power-off result is reported to.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.core.Completion;

public class BaremetalChassisManagerImpl$AjcClosure23 extends AroundClosure {

    public BaremetalChassisManagerImpl$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl.powerOffBaremetalChassis_aroundBody22((BaremetalChassisManagerImpl) state[0],
                (BaremetalChassisVO) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }

}
