/*
 * Lets AsyncBackupAspect's around advice in success() proceed into successSingleCall, which adds
 * the single-call advice before the trigger advances.
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterBase$3$1$AjcClosure3 extends AroundClosure {
    public FlowMeterBase$3$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        FlowMeterBase$3$1.successSingleCall((FlowMeterBase$3$1) args[0]);
        return null;
    }
}
