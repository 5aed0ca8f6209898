/*
 * Lets around advice proceed into handle_aroundBody2 for the publish message, casting the three
 * captured state slots to manager, message and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.APIPublishAppMsg;

public class AppCenterManagerImpl$AjcClosure3 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.handle_aroundBody2((AppCenterManagerImpl) state[0], (APIPublishAppMsg) state[1], (JoinPoint) state[2]);
		// Void body, so null.
		return null;
	}
}
