/*
 * Wraps replyFailure in an AspectJ around-closure for the single-call aspect's failure advice.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$2$AjcClosure5 extends AroundClosure{
	public LocalStorageBuildSystemBase$2$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		// The error code is read from the closure's stored state at index 1, the slot that
		// completeFailure filled after the completion.
		LocalStorageBuildSystemBase$2.replyFailure((LocalStorageBuildSystemBase$2) args[0], (ErrorCode) state[1+0]);
		return null;
	}
}
