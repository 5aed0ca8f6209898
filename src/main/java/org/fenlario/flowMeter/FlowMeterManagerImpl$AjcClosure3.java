/*
 * Around-advice closure for the create-flow-meter handler: run ignores its argument array and
 * calls handle_aroundBody2 with the manager, message and join point from state slots 0 to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APICreateFlowMeterMsg;

public class FlowMeterManagerImpl$AjcClosure3 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody2((FlowMeterManagerImpl) state[0], (APICreateFlowMeterMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
