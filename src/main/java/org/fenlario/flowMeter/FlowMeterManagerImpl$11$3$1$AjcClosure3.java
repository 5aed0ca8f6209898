/*
 * Adapts FlowMeterManagerImpl$11$3$1.successAspect to AspectJ's AroundClosure for the
 * AsyncBackupAspect advice in success(), with the completion in args[0].
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterManagerImpl$11$3$1$AjcClosure3 extends AroundClosure {
    public FlowMeterManagerImpl$11$3$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$11$3$1.successAspect((FlowMeterManagerImpl$11$3$1) args[0]);
        return null;
    }
}
