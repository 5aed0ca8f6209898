/*
 * Around-advice closure for the remove-networks error handler: run passes its first argument as
 * the handler, plus the error code and data map from stored state slots 1 and 2, to
 * handle_aroundBody0.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class FlowMeterManagerImpl$9$4$AjcClosure1 extends AroundClosure {
    public FlowMeterManagerImpl$9$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$9$4.handle_aroundBody0((FlowMeterManagerImpl$9$4) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
