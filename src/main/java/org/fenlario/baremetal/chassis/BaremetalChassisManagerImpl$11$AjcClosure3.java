/*
 * Around-advice closure that calls success_aroundBody2, which wraps the reset success step in
 * CompletionSingleCallAspect advice; the completion comes from slot 0 of run's argument array.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$11$AjcClosure3
extends AroundClosure {
    public BaremetalChassisManagerImpl$11$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$11.success_aroundBody2((BaremetalChassisManagerImpl$11)args[0]);
        return null;
    }
}
