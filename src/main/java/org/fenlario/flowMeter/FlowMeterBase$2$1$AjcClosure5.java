/*
 * Lets CompletionSingleCallAspect's around advice proceed into failTrigger, with the completion
 * from args[0] and the ErrorCode captured at state[1], so the flow fails with it.
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class FlowMeterBase$2$1$AjcClosure5 extends AroundClosure {
    public FlowMeterBase$2$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        FlowMeterBase$2$1.failTrigger((FlowMeterBase$2$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
