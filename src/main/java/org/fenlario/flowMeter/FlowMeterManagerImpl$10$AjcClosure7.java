/*
 * Adapts FlowMeterManagerImpl$10.failAspect to AspectJ's AroundClosure for the AsyncBackupAspect
 * advice in fail(); the completion comes from run's args[0], the ErrorCode from the stored
 * state[1].
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class FlowMeterManagerImpl$10$AjcClosure7 extends AroundClosure {
    public FlowMeterManagerImpl$10$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$10.failAspect((FlowMeterManagerImpl$10) args[0], (ErrorCode) state[1]);
        return null;
    }
}
