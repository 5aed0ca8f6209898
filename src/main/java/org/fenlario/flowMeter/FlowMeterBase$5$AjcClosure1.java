/*
 * Lets AsyncBackupAspect's around advice in handle() proceed into FlowMeterBase$5.cleanup, with
 * the handler from args[0] and the flow data map from captured state[1].
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterBase$5$AjcClosure1 extends AroundClosure {
    public FlowMeterBase$5$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        FlowMeterBase$5.cleanup((FlowMeterBase$5) args[0], (Map) state[1]);
        return null;
    }
}
