/*
 * Lets the single-call around advice proceed into fail_aroundBody4. The completion comes from the
 * arguments given to run and the error from state slot 1.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CreateResourceStackTaskCompletion$AjcClosure5 extends AroundClosure {

	public CreateResourceStackTaskCompletion$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CreateResourceStackTaskCompletion.fail_aroundBody4((CreateResourceStackTaskCompletion) args[0], (ErrorCode) state[1]);
		return null;
	}
}
