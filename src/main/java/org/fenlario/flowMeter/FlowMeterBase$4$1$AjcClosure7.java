/*
 * Lets AsyncBackupAspect's around advice in fail() proceed into failSingleCall, with the
 * completion from args[0] and the ErrorCode from captured state[1].
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class FlowMeterBase$4$1$AjcClosure7 extends AroundClosure {
    public FlowMeterBase$4$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        FlowMeterBase$4$1.failSingleCall((FlowMeterBase$4$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
