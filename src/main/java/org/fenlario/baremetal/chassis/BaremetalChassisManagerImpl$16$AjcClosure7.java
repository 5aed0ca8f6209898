/*
 * Outer closure for fail(): run hands the completion and the error code from state slot 1 to
 * fail_aroundBody6, which adds the single-call advice layer.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalChassisManagerImpl$16$AjcClosure7 extends AroundClosure { 
    public BaremetalChassisManagerImpl$16$AjcClosure7(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$16.fail_aroundBody6((BaremetalChassisManagerImpl$16)args[0], (ErrorCode)state[1]);
        return null;
    }
}
