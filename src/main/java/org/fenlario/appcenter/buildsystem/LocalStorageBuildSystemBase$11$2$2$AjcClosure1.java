/*
 * Closure for the single-call success path of the second completion in this step: run takes the
 * completion from args[0] and the agent response from state[1].
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$11$2$2$AjcClosure1 extends AroundClosure {
	public LocalStorageBuildSystemBase$11$2$2$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		LocalStorageBuildSystemBase$11$2$2.success_aroundBody0((LocalStorageBuildSystemBase$11$2$2) args[0],
				(LocalStorageBuildSystemCommands.AgentResponse) state[1]);
		return null;
	}
}
