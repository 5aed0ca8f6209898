/*
 * Lets around advice proceed into createApp_aroundBody12. run ignores its own arguments and casts
 * the four captured state slots to manager, create-stack message, completion and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.APICreateResourceStackFromAppMsg;
import org.fenlario.header.core.ReturnValueCompletion;

public class AppCenterManagerImpl$AjcClosure13 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure13(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.createApp_aroundBody12((AppCenterManagerImpl) state[0], (APICreateResourceStackFromAppMsg) state[1], (ReturnValueCompletion) state[2], (JoinPoint) state[3]);
		// Void body, so null.
		return null;
	}
}
