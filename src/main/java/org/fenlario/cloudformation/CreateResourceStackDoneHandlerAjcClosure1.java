/*
 * Closure for the done handler's around advice. It casts the first argument entry to the handler
 * and the second state entry to the flow data map, calls handle_aroundBody0 and returns null.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public  class CreateResourceStackDoneHandlerAjcClosure1 extends AroundClosure {
	public CreateResourceStackDoneHandlerAjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = super.state; {
			CreateResourceStackDoneHandler handler = (CreateResourceStackDoneHandler) args[0];
			CreateResourceStackDoneHandler.handle_aroundBody0(handler,(Map) state[1]);
		}
		return null;
	}
}
