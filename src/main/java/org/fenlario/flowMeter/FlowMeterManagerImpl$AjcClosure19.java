/*
 * Around-advice closure for the set-router-id handler: run ignores its argument array and calls
 * handle_aroundBody18 with the manager, message and join point from state slots 0 to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdMsg;

public class FlowMeterManagerImpl$AjcClosure19 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody18((FlowMeterManagerImpl) state[0], (APISetFlowMeterRouterIdMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
