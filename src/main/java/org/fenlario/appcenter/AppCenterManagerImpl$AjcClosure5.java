/*
 * Lets around advice proceed into handle_aroundBody4 for the update message, casting the three
 * captured state slots to manager, message and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.APIUpdatePublishAppMsg;

public class AppCenterManagerImpl$AjcClosure5 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.handle_aroundBody4((AppCenterManagerImpl) state[0], (APIUpdatePublishAppMsg) state[1], (JoinPoint) state[2]);
		// Void body, so null.
		return null;
	}
}
