/*
 * Lets around advice call BaremetalChassisManagerImpl$3$1.success_aroundBody0 through
 * AroundClosure.run, passing only args[0] and returning null.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$3$1$AjcClosure1 extends AroundClosure {

    public BaremetalChassisManagerImpl$3$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        BaremetalChassisManagerImpl$3$1.success_aroundBody0((BaremetalChassisManagerImpl$3$1) args[0]);
        return null;
    }
}
