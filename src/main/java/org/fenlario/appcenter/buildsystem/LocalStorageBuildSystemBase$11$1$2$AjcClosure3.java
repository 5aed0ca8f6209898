/*
 * Closure the backup aspect receives for success: run takes the completion from args[0] and the
 * response from state[1], then calls the body that adds the single-call aspect.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$11$1$2$AjcClosure3 extends AroundClosure {
	public LocalStorageBuildSystemBase$11$1$2$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		LocalStorageBuildSystemBase$11$1$2.success_aroundBody2((LocalStorageBuildSystemBase$11$1$2) args[0],
				(LocalStorageBuildSystemCommands.AgentResponse) state[1]);
		return null;
	}
}
