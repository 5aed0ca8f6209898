package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Closure for the single-call around advice; run calls ApplyToBackendCompletion.fail_aroundBody4
 * with the error code at state index 1.
 */
public class ApplyToBackendCompletionClosure5 extends AroundClosure {

	public ApplyToBackendCompletionClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) super.state;
		ApplyToBackendCompletion.fail_aroundBody4((ApplyToBackendCompletion) args[0],
				(ErrorCode) state[1]);
		return null;
	}
}
