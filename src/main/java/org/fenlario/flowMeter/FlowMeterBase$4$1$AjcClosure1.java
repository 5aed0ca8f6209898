/*
 * Lets CompletionSingleCallAspect's around advice proceed into nextTrigger for the completion in
 * args[0], moving the deletion.forceDelete step on.
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterBase$4$1$AjcClosure1 extends AroundClosure {
    public FlowMeterBase$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        FlowMeterBase$4$1.nextTrigger((FlowMeterBase$4$1) args[0]);
        return null;
    }
}
