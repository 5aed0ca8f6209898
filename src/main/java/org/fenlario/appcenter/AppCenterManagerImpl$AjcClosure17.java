/*
 * Lets around advice proceed into handle_aroundBody16 for the preview message, casting the three
 * captured state slots to manager, message and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.APIPreviewResourceFromAppMsg;

public class AppCenterManagerImpl$AjcClosure17 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure17(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.handle_aroundBody16((AppCenterManagerImpl) state[0], (APIPreviewResourceFromAppMsg) state[1], (JoinPoint) state[2]);
		// Void body, so null.
		return null;
	}
}
