/*
 * Wraps completeSuccess in an AspectJ around-closure that the async-backup aspect's success advice
 * invokes, with the completion taken from args[0].
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$2$AjcClosure3 extends AroundClosure{
	public LocalStorageBuildSystemBase$2$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		LocalStorageBuildSystemBase$2.completeSuccess((LocalStorageBuildSystemBase$2) args[0]);
		return null;
	}
}
