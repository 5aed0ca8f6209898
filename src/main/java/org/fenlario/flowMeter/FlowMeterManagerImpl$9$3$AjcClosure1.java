/*
 * Around-advice closure whose run calls FlowMeterManagerImpl$9$3.handle_aroundBody0 with the
 * object from the run arguments and the map at state index 1.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterManagerImpl$9$3$AjcClosure1 extends AroundClosure {

	public FlowMeterManagerImpl$9$3$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) super.state;
        FlowMeterManagerImpl$9$3.handle_aroundBody0((FlowMeterManagerImpl$9$3) args[0],
                (Map) state[1]);
        return null;
    }
}
