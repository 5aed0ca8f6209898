/*
 * Closure that carries the refresh completion body. run takes the completion from its args[0] and
 * the error list from index 1 of the stored array, then calls doneBody.
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class FlowMeterManagerImpl$2$AjcClosure1 extends AroundClosure {
    public FlowMeterManagerImpl$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$2.doneBody((FlowMeterManagerImpl$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
