/*
 * Adapts FlowMeterManagerImpl$1.failBody to AspectJ's AroundClosure: run takes the completion from
 * its args[0] and the ErrorCode from the state array built at construction, index 1.
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class FlowMeterManagerImpl$1$AjcClosure5 extends AroundClosure {
    public FlowMeterManagerImpl$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$1.failBody((FlowMeterManagerImpl$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
