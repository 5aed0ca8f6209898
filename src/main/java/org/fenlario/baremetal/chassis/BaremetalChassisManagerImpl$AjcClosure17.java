/*
 * Runs handle_aroundBody16, the body of the manager's handler for chassis inspection messages,
 * when the surrounding advice proceeds. The manager, message and join point come from captured
 * state slots 0, 1 and 2, in that order.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.chassis.APIInspectBaremetalChassisMsg;

public class BaremetalChassisManagerImpl$AjcClosure17 extends AroundClosure {

    public BaremetalChassisManagerImpl$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl.handle_aroundBody16((BaremetalChassisManagerImpl) state[0],
                (APIInspectBaremetalChassisMsg) state[1], (JoinPoint) state[2]);
        return null;
    }

}
