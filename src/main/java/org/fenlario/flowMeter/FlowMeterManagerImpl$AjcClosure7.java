/*
 * Around-advice closure for the update-collector handler: run ignores its argument array and calls
 * handle_aroundBody6 with the manager, message and join point from state slots 0 to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APIUpdateFlowCollectorMsg;

public class FlowMeterManagerImpl$AjcClosure7 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody6((FlowMeterManagerImpl) state[0], (APIUpdateFlowCollectorMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
