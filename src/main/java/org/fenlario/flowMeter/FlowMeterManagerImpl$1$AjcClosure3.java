/*
 * Adapts FlowMeterManagerImpl$1.successAspect to AspectJ's AroundClosure; the AsyncBackupAspect
 * advice in success() proceeds through it to the completion in args[0].
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterManagerImpl$1$AjcClosure3 extends AroundClosure {
    public FlowMeterManagerImpl$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$1.successAspect((FlowMeterManagerImpl$1) args[0]);
        return null;
    }
}
