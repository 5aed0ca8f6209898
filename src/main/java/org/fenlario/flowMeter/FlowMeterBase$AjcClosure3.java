/*
 * Lets LogSafeAspect's around advice proceed into FlowMeterBase.handleDeleteBody, unpacking the
 * meter, the delete message and the join point from captured state positions 0, 1 and 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APIDeleteFlowMeterMsg;

public class FlowMeterBase$AjcClosure3 extends AroundClosure {
    public FlowMeterBase$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        FlowMeterBase.handleDeleteBody((FlowMeterBase) state[0], (APIDeleteFlowMeterMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
