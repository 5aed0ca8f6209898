/*
 * Adapts FlowMeterManagerImpl$11$3$1.failBody to AspectJ's AroundClosure; run passes the
 * completion from its args[0] and the ErrorCode stored in the closure state at index 1.
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class FlowMeterManagerImpl$11$3$1$AjcClosure5 extends AroundClosure {
    public FlowMeterManagerImpl$11$3$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$11$3$1.failBody((FlowMeterManagerImpl$11$3$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
