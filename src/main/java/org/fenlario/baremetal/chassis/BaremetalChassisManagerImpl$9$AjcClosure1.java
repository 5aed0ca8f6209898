/*
 * Runs success_aroundBody0, the plain power-on success body, when the single-call advice proceeds.
 * It takes the completion from the run arguments.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$9$AjcClosure1 extends AroundClosure {

    public BaremetalChassisManagerImpl$9$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl$9.success_aroundBody0((BaremetalChassisManagerImpl$9) args[0]);
        return null;
    }

}
