/*
 * Closure for the async-backup around advice; run calls AddNetworksDoneHandler.handle_aroundBody0
 * with the handler from the run arguments and the map at state index 1.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class AddNetworksDoneHandlerClosure1 extends AroundClosure {

	public AddNetworksDoneHandlerClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) super.state;
        AddNetworksDoneHandler.handle_aroundBody0(
                (AddNetworksDoneHandler) args[0],
                (Map) state[1]);
		return null;
	}
}
