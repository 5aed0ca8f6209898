/*
 * Adapts FlowMeterManagerImpl$10.successBody to AspectJ's AroundClosure; the completion comes from
 * run's args[0] and the FlowCounter list from the stored state[1].
 */
package org.fenlario.flowMeter;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterManagerImpl$10$AjcClosure1 extends AroundClosure {
    public FlowMeterManagerImpl$10$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$10.successBody((FlowMeterManagerImpl$10) args[0], (List) state[1]);
        return null;
    }
}
