/*
 * Holds the batch completion's arguments for the async backup around advice. When the advice
 * proceeds, it passes the completion and the error list to the done body.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class BaremetalPxeServerBase$27$1$2$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$27$1$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The completion comes from the call arguments and the error list from the captured state.
        BaremetalPxeServerBase$27$1$2.done_aroundBody0((BaremetalPxeServerBase$27$1$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
