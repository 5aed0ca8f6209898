/*
 * Around-advice closure for $12$6's error path. It takes the handler from args[0] and the error
 * code and data map from state slots 1 and 2, then calls handle_aroundBody0.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalPxeServerBase$12$6$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$12$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        BaremetalPxeServerBase$12$6.handle_aroundBody0((BaremetalPxeServerBase$12$6) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
