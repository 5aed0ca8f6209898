package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the async-backup around advice; run calls
 * ApplyToBackendCompletion.success_aroundBody2, the single-call layer for success.
 */
public class ApplyToBackendCompletionClosure3 extends AroundClosure {

	public ApplyToBackendCompletionClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) super.state;
		ApplyToBackendCompletion.success_aroundBody2((ApplyToBackendCompletion) args[0]);
		return null;
	}
}
