/*
 * Lets the log-safe around advice proceed into run_aroundBody0. The task comes from the arguments
 * given to run and the chain from state slot 1.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class CreateResourceStackTask$AjcClosure1 extends AroundClosure {

	public CreateResourceStackTask$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CreateResourceStackTask.run_aroundBody0((CreateResourceStackTask) args[0], (SyncTaskChain) state[1]);
		// Void body, so null.
		return null;
	}
}
