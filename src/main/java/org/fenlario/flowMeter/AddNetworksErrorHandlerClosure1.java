/*
 * Closure for the async-backup around advice. run calls AddNetworksErrorHandler.handle_aroundBody0
 * with the handler from the run arguments, the error code at state index 1 and the map at index 2.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AddNetworksErrorHandlerClosure1 extends AroundClosure {

	public AddNetworksErrorHandlerClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) super.state;
		AddNetworksErrorHandler.handle_aroundBody0(
                (AddNetworksErrorHandler) args[0],
                        (ErrorCode) state[1],
                        (Map) state[2]);
		return null;
	}
}
