/*
 * Lets around advice call BaremetalChassisManagerImpl$22.success_aroundBody0 through the
 * AroundClosure run method.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$22$AjcClosure1 extends AroundClosure {

    public BaremetalChassisManagerImpl$22$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // Only the completion from args[0] is passed, matching the argument-free success body;
        // null is returned.
        BaremetalChassisManagerImpl$22.success_aroundBody0((BaremetalChassisManagerImpl$22) args[0]);
        return null;
    }
}
