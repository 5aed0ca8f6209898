/*
 * Closure for the rollback completion's success path: run takes the completion from args[0] and
 * the response from captured state[1], calls the innermost body, and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$11$1$2$AjcClosure1 extends AroundClosure {
	public LocalStorageBuildSystemBase$11$1$2$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		LocalStorageBuildSystemBase$11$1$2.success_aroundBody0((LocalStorageBuildSystemBase$11$1$2) args[0],
				(LocalStorageBuildSystemCommands.AgentResponse) state[1]);
		return null;
	}
}
