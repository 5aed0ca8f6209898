/*
 * Closure the backup aspect gets for failure: run takes the completion from args[0] and the error
 * from state[1], then calls the body that adds the single-call aspect.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$11$1$2$AjcClosure7 extends AroundClosure {
	public LocalStorageBuildSystemBase$11$1$2$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		LocalStorageBuildSystemBase$11$1$2.fail_aroundBody6((LocalStorageBuildSystemBase$11$1$2) args[0],
				(ErrorCode) state[1]);
		return null;
	}
}
