/*
 * Lets around advice proceed into deletePublishApp_aroundBody6, casting the four captured state
 * slots to manager, a String, a completion and join point.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class AppCenterManagerImpl$AjcClosure7 extends AroundClosure {

	public AppCenterManagerImpl$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AppCenterManagerImpl.deletePublishApp_aroundBody6((AppCenterManagerImpl) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
		// Void body, so null.
		return null;
	}
}
