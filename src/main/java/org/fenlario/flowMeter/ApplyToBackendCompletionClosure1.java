package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the single-call around advice; run calls
 * ApplyToBackendCompletion.success_aroundBody0, which moves the trigger on.
 */
public class ApplyToBackendCompletionClosure1 extends AroundClosure {

	public ApplyToBackendCompletionClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) super.state;
		ApplyToBackendCompletion.success_aroundBody0((ApplyToBackendCompletion) args[0]);
		return null;
	}
}
