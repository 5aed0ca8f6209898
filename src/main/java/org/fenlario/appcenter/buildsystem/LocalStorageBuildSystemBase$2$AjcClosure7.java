/*
 * Wraps completeFailure in an AspectJ around-closure for the async-backup aspect's failure advice.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$2$AjcClosure7 extends AroundClosure{
	public LocalStorageBuildSystemBase$2$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		// Index 1 of the stored state holds the error code that fail() placed after the completion
		// at index 0.
		LocalStorageBuildSystemBase$2.completeFailure((LocalStorageBuildSystemBase$2) args[0], (ErrorCode) state[1+0]);
		return null;
	}
}
