/*
 * Closure the backup aspect gets for unzip success: run casts args[0] and state[1], then calls the
 * body that wraps the real work in the single-call aspect.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$11$2$1$AjcClosure3 extends AroundClosure {
	public LocalStorageBuildSystemBase$11$2$1$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		LocalStorageBuildSystemBase$11$2$1.success_aroundBody2((LocalStorageBuildSystemBase$11$2$1) args[0],
				(LocalStorageBuildSystemCommands.UnzipBuildAppRsp) state[1]);
		return null;
	}
}
