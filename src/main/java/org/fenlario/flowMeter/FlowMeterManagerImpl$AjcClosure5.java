/*
 * Around-advice closure for the create-collector handler: run ignores its argument array and calls
 * handle_aroundBody4 with the manager, message and join point from state slots 0 to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APICreateFlowCollectorMsg;

public class FlowMeterManagerImpl$AjcClosure5 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody4((FlowMeterManagerImpl) state[0], (APICreateFlowCollectorMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
