/*
 * Around-advice closure: on proceed, run calls BaremetalChassisManagerImpl$10.success_aroundBody2
 * on the object in args[0], ignores its captured state and returns null.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$10$AjcClosure3 extends AroundClosure {

    public BaremetalChassisManagerImpl$10$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl$10.success_aroundBody2((BaremetalChassisManagerImpl$10) args[0]);
        return null;
    }

}
