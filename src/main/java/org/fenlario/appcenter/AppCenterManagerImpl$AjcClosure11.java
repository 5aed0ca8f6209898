/*
 * Lets around advice proceed into handle_aroundBody10 for the get-resource message, casting the
 * three captured state slots to manager, message and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.APIGetResourceFromPublishAppMsg;

public class AppCenterManagerImpl$AjcClosure11 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure11(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.handle_aroundBody10((AppCenterManagerImpl) state[0], (APIGetResourceFromPublishAppMsg) state[1], (JoinPoint) state[2]);
		// Void body, so null.
		return null;
	}
}
