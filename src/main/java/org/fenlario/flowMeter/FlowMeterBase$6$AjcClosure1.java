/*
 * Lets AsyncBackupAspect's around advice in handle() proceed into FlowMeterBase$6.handleError,
 * with the handler from args[0] and the ErrorCode and data map from captured state[1] and
 * state[2].
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class FlowMeterBase$6$AjcClosure1 extends AroundClosure {
    public FlowMeterBase$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        FlowMeterBase$6.handleError((FlowMeterBase$6) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
