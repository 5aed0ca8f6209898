/*
 * Lets around advice call BaremetalChassisManagerImpl$24.done_aroundBody0 through the
 * AroundClosure run method.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class BaremetalChassisManagerImpl$24$AjcClosure1 extends AroundClosure {

    public BaremetalChassisManagerImpl$24$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // The completion comes from args[0] and the error code list from captured state slot 1;
        // null is returned because the body is void.
        BaremetalChassisManagerImpl$24.done_aroundBody0((BaremetalChassisManagerImpl$24) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
