/*
 * Lets around advice call BaremetalChassisManagerImpl$21.success_aroundBody2, the step that
 * applies the CompletionSingleCall advice.
 */
package org.fenlario.baremetal.chassis;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$21$AjcClosure3 extends AroundClosure {

    public BaremetalChassisManagerImpl$21$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // args[0] supplies the completion and captured state slot 1 the results list; the void
        // body leaves null to return.
        BaremetalChassisManagerImpl$21.success_aroundBody2((BaremetalChassisManagerImpl$21) args[0], (List) state[1]);
        return null;
    }
}
