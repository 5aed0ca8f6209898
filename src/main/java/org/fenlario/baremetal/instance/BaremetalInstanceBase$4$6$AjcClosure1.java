/*
 * Closure for the error handler of the start flow: run takes the handler from its own arguments,
 * the error code from state[1] and the data map from state[2], then calls invokeFail.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalInstanceBase$4$6$AjcClosure1 extends AroundClosure {

    public BaremetalInstanceBase$4$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceBase$4$6.invokeFail((BaremetalInstanceBase$4$6) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
