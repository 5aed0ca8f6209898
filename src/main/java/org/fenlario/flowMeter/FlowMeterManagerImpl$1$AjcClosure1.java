/*
 * Adapts FlowMeterManagerImpl$1.successBody to AspectJ's AroundClosure, so around advice that
 * proceeds runs the body on the completion in run's args[0].
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterManagerImpl$1$AjcClosure1 extends AroundClosure {
    public FlowMeterManagerImpl$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$1.successBody((FlowMeterManagerImpl$1) args[0]);
        return null;
    }
}
