/*
 * Innermost closure on the fail path: run calls fail_aroundBody4 with the completion from the
 * given array and the error code from state slot 1.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalChassisManagerImpl$16$AjcClosure5 extends AroundClosure { 
    public BaremetalChassisManagerImpl$16$AjcClosure5(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$16.fail_aroundBody4((BaremetalChassisManagerImpl$16)args[0], (ErrorCode)state[1]);
        return null;
    }
}
