/*
 * Closure for the failure path under the single-call aspect: run casts args[0] to the completion
 * and state[1] to the error code, calls the innermost fail body, returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$11$1$2$AjcClosure5 extends AroundClosure {
	public LocalStorageBuildSystemBase$11$1$2$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		LocalStorageBuildSystemBase$11$1$2.fail_aroundBody4((LocalStorageBuildSystemBase$11$1$2) args[0],
				(ErrorCode) state[1]);
		return null;
	}
}
