/*
 * Lets around advice proceed into handle_aroundBody8 for the delete message, casting the three
 * captured state slots to manager, message and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.APIDeletePublishAppMsg;

public class AppCenterManagerImpl$AjcClosure9 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.handle_aroundBody8((AppCenterManagerImpl) state[0], (APIDeletePublishAppMsg) state[1], (JoinPoint) state[2]);
		// Void body, so null.
		return null;
	}
}
