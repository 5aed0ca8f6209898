/*
 * Adapts FlowMeterManagerImpl$10.successAspect to AspectJ's AroundClosure for the
 * AsyncBackupAspect advice in success(); it passes the completion from args[0] and the list from
 * state[1].
 */
package org.fenlario.flowMeter;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterManagerImpl$10$AjcClosure3 extends AroundClosure {
    public FlowMeterManagerImpl$10$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$10.successAspect((FlowMeterManagerImpl$10) args[0], (List) state[1]);
        return null;
    }
}
