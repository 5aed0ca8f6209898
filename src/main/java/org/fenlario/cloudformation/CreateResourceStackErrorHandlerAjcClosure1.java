/*
 * Closure for the error handler's around advice. It casts the first argument entry to the handler,
 * then reads the error code and flow data from state entries one and two. It calls
 * handle_aroundBody0 and returns null.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public  class CreateResourceStackErrorHandlerAjcClosure1 extends AroundClosure {
	public CreateResourceStackErrorHandlerAjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = super.state; {
			CreateResourceStackErrorHandler handler = (CreateResourceStackErrorHandler) args[0];
			CreateResourceStackErrorHandler.handle_aroundBody0(handler,(ErrorCode) state[1],(Map) state[2]);
		}
		return null;
	}
}
