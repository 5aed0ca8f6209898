/*
 * Closure that the async-backup advice calls to reach the start callback's fail body.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalPxeServerBase$10$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$10$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        // The callback comes from run's arguments and the error code from index 1 of the
        // construction array.
        BaremetalPxeServerBase$10.fail_aroundBody0((BaremetalPxeServerBase$10) args[0], (ErrorCode) state[1]);
        return null;
    }
}
