/*
 * Lets around advice call BaremetalChassisManagerImpl$22.success_aroundBody2, which applies the
 * CompletionSingleCall advice.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$22$AjcClosure3 extends AroundClosure {

    public BaremetalChassisManagerImpl$22$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // Only the completion from args[0] is passed, since the success step takes no value; null
        // is returned.
        BaremetalChassisManagerImpl$22.success_aroundBody2((BaremetalChassisManagerImpl$22) args[0]);
        return null;
    }
}
