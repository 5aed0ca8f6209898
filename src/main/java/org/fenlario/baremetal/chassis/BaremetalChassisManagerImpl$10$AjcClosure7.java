/*
 * Around-advice closure: on proceed, run passes BaremetalChassisManagerImpl$10.fail_aroundBody6
 * the object in args[0] and the error code at index 1 of the constructor's array, then returns
 * null.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalChassisManagerImpl$10$AjcClosure7 extends AroundClosure {

    public BaremetalChassisManagerImpl$10$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl$10.fail_aroundBody6((BaremetalChassisManagerImpl$10) args[0], (ErrorCode) state[1]);
        return null;
    }

}
