package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Closure for the async-backup around advice; run calls ApplyToBackendCompletion.fail_aroundBody6
 * with the error code at state index 1.
 */
public class ApplyToBackendCompletionClosure7 extends AroundClosure {

	public ApplyToBackendCompletionClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) super.state;
		ApplyToBackendCompletion.fail_aroundBody6((ApplyToBackendCompletion) args[0],
				(ErrorCode) state[1]);
		return null;
	}
}
