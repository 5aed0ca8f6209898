/*
 * Adapts FlowMeterManagerImpl$11$3$1.successBody to AspectJ's AroundClosure, so proceeding advice
 * runs it on the completion taken from run's args[0].
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterManagerImpl$11$3$1$AjcClosure1 extends AroundClosure {
    public FlowMeterManagerImpl$11$3$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$11$3$1.successBody((FlowMeterManagerImpl$11$3$1) args[0]);
        return null;
    }
}
