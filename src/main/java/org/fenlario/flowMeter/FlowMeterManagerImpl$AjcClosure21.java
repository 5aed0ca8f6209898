/*
 * Around-advice closure for the get-router-id query: run ignores its argument array and calls
 * handle_aroundBody20 with the manager, message and join point from state slots 0 to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APIGetFlowMeterRouterIdMsg;

public class FlowMeterManagerImpl$AjcClosure21 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody20((FlowMeterManagerImpl) state[0], (APIGetFlowMeterRouterIdMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
