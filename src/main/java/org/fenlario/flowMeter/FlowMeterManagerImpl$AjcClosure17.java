/*
 * Around-advice closure for the flow-counter query: run ignores its argument array and calls
 * handle_aroundBody16 with the manager, message and join point from state slots 0 to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APIGetVRouterFlowCounterMsg;

public class FlowMeterManagerImpl$AjcClosure17 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody16((FlowMeterManagerImpl) state[0], (APIGetVRouterFlowCounterMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
