/*
 * Around-advice closure for the attached-netflow query: run ignores its argument array and calls
 * handle_aroundBody12 with the manager, message and join point from state slots 0 to 2.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.flowMeter.APIGetVpcAttachedNetflowMsg;

public class FlowMeterManagerImpl$AjcClosure13 extends AroundClosure {
    public FlowMeterManagerImpl$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl.handle_aroundBody12((FlowMeterManagerImpl) state[0], (APIGetVpcAttachedNetflowMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
