/*
 * Around-advice closure for the remove-networks handler: run ignores its argument array and calls
 * handle_aroundBody14 with the manager, the remove message and the join point from state slots 0
 * to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APIRemoveVRouterNetworksFromFlowMeterMsg;

public class FlowMeterManagerImpl$AjcClosure15 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody14((FlowMeterManagerImpl) state[0], (APIRemoveVRouterNetworksFromFlowMeterMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
