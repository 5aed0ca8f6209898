/*
 * Lets around advice proceed into access$4_aroundBody20, casting the four captured state slots to
 * manager, a String, a completion and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class AppCenterManagerImpl$AjcClosure21 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure21(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.access$4_aroundBody20((AppCenterManagerImpl) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
		// Void body, so null.
		return null;
	}
}
