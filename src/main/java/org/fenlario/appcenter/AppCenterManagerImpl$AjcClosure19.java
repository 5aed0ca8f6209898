/*
 * Lets around advice proceed into access$3_aroundBody18. run ignores its own arguments and casts
 * the four captured state slots to manager, publish message, completion and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.APIPublishAppMsg;
import org.fenlario.header.core.ReturnValueCompletion;

public class AppCenterManagerImpl$AjcClosure19 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure19(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.access$3_aroundBody18((AppCenterManagerImpl) state[0], (APIPublishAppMsg) state[1], (ReturnValueCompletion) state[2], (JoinPoint) state[3]);
		// Void body, so null.
		return null;
	}
}
