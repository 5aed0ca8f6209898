/*
 * Around-advice closure that forwards to $13$1's fail_aroundBody4. It takes the callback from
 * args[0] and the ErrorCode from state slot 1.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalPxeServerBase$13$1$AjcClosure5 extends AroundClosure {
    public BaremetalPxeServerBase$13$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        BaremetalPxeServerBase$13$1.fail_aroundBody4((BaremetalPxeServerBase$13$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
