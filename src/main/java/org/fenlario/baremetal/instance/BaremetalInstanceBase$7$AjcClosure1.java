/*
 * Closure whose run takes the target from its own arguments, the error code from state[1] and the
 * data map from state[2], then calls handle_aroundBody0 on it and returns null.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalInstanceBase$7$AjcClosure1 extends AroundClosure {

    public BaremetalInstanceBase$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceBase$7.handle_aroundBody0((BaremetalInstanceBase$7) args[0], (ErrorCode) state[1],
                (Map) state[2]);
        return null;
    }
}
