/*
 * Lets LogSafeAspect's around advice proceed into FlowMeterBase.handleUpdateBody, unpacking the
 * meter, the update message and the join point from captured state positions 0, 1 and 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APIUpdateFlowMeterMsg;

public class FlowMeterBase$AjcClosure1 extends AroundClosure {
    public FlowMeterBase$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        FlowMeterBase.handleUpdateBody((FlowMeterBase) state[0], (APIUpdateFlowMeterMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
