/*
 * Closure for the unzip completion's success path: run takes the completion from args[0] and the
 * unzip response from state[1], calls the innermost success body, and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$11$2$1$AjcClosure1 extends AroundClosure {
	public LocalStorageBuildSystemBase$11$2$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		LocalStorageBuildSystemBase$11$2$1.success_aroundBody0((LocalStorageBuildSystemBase$11$2$1) args[0],
				(LocalStorageBuildSystemCommands.UnzipBuildAppRsp) state[1]);
		return null;
	}
}
