/*
 * Around-advice closure for a lambda body: run ignores its argument array and calls
 * lambda$0_aroundBody22 with the manager, an error-code list, a string, a completion callback and
 * the join point from state slots 0 to 4.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

public class FlowMeterManagerImpl$AjcClosure23 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.lambda$0_aroundBody22((FlowMeterManagerImpl) state[0], (ErrorCodeList) state[1], (String) state[2], (WhileCompletion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
