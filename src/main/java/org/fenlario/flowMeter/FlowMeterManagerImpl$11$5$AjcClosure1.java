/*
 * Closure that carries the error handler's body. run casts its own args[0] to the handler, reads
 * the error code and data map from indexes 1 and 2 of the stored array, and calls handleBody.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class FlowMeterManagerImpl$11$5$AjcClosure1 extends AroundClosure {
    public FlowMeterManagerImpl$11$5$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$11$5.handleBody((FlowMeterManagerImpl$11$5) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
