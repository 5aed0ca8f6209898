/*
 * Lets around advice proceed into handle_aroundBody14 for the create-stack message, casting the
 * three captured state slots to manager, message and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.APICreateResourceStackFromAppMsg;

public class AppCenterManagerImpl$AjcClosure15 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure15(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.handle_aroundBody14((AppCenterManagerImpl) state[0], (APICreateResourceStackFromAppMsg) state[1], (JoinPoint) state[2]);
		// Void body, so null.
		return null;
	}
}
