/*
 * Around-advice closure for the refresh handler: run ignores its argument array and calls
 * handle_aroundBody0 with the manager, message and join point held in state slots 0 to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterManagerImpl$AjcClosure1 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody0((FlowMeterManagerImpl) state[0], (RefreshFlowMeterMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
