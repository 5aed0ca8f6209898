/*
 * Closure for the async-backup around advice. run calls
 * ApplyRemoveToBackendCallBack.run_aroundBody0 with the callback from the run arguments and the
 * reply at state index 1.
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class ApplyRemoveToBackendCallBackClosure1 extends AroundClosure {

	public ApplyRemoveToBackendCallBackClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) super.state;
		ApplyRemoveToBackendCallBack.run_aroundBody0((ApplyRemoveToBackendCallBack) args[0],
				(MessageReply) state[1]);
		return null;
	}
}
