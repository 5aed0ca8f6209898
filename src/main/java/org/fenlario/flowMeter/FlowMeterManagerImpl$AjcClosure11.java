/*
 * Around-advice closure for the add-networks handler: run ignores its argument array and calls
 * handle_aroundBody10 with the manager, the add message and the join point from state slots 0 to
 * 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APIAddVRouterNetworksToFlowMeterMsg;

public class FlowMeterManagerImpl$AjcClosure11 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody10((FlowMeterManagerImpl) state[0], (APIAddVRouterNetworksToFlowMeterMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
