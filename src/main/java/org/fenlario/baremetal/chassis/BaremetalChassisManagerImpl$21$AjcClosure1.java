/*
 * Lets around advice call BaremetalChassisManagerImpl$21.success_aroundBody0 through the
 * AroundClosure run method.
 */
package org.fenlario.baremetal.chassis;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$21$AjcClosure1 extends AroundClosure {

    public BaremetalChassisManagerImpl$21$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // The completion is read from args[0] and the results list from captured state slot 1;
        // null is returned because the body is void.
        BaremetalChassisManagerImpl$21.success_aroundBody0((BaremetalChassisManagerImpl$21) args[0], (List) state[1]);
        return null;
    }
}
