/*
 * Around-advice closure for the delete-collector handler: run ignores its argument array and calls
 * handle_aroundBody8 with the manager, message and join point from state slots 0 to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APIDeleteFlowCollectorMsg;

public class FlowMeterManagerImpl$AjcClosure9 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody8((FlowMeterManagerImpl) state[0], (APIDeleteFlowCollectorMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
