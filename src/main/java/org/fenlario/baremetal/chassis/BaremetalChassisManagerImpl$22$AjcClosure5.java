/*
 * Lets around advice call BaremetalChassisManagerImpl$22.fail_aroundBody4, the body that puts the
 * error on the inspect reply.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalChassisManagerImpl$22$AjcClosure5 extends AroundClosure {

    public BaremetalChassisManagerImpl$22$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // The completion comes from args[0] and the error code from captured state slot 1; null is
        // returned because the body is void.
        BaremetalChassisManagerImpl$22.fail_aroundBody4((BaremetalChassisManagerImpl$22) args[0], (ErrorCode) state[1]);
        return null;
    }
}
