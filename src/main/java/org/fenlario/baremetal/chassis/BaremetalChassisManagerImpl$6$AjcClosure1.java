/*
 * Around-advice closure: on proceed, run calls BaremetalChassisManagerImpl$6.handle_aroundBody0
 * with the object in args[0] and the Map at index 1 of the constructor's array, then returns null.
 */
package org.fenlario.baremetal.chassis;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$6$AjcClosure1
extends AroundClosure {
    public BaremetalChassisManagerImpl$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$6.handle_aroundBody0((BaremetalChassisManagerImpl$6)args[0], (Map)state[1]);
        return null;
    }
}
