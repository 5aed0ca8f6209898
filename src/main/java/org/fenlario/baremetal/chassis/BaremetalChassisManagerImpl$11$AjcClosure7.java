/*
 * Closure for the outer reset failure step: run calls fail_aroundBody6 with the completion from
 * slot 0 of its argument array and the error code from slot 1 of the captured array.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalChassisManagerImpl$11$AjcClosure7
extends AroundClosure {
    public BaremetalChassisManagerImpl$11$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$11.fail_aroundBody6((BaremetalChassisManagerImpl$11)args[0], (ErrorCode)state[1]);
        return null;
    }
}
