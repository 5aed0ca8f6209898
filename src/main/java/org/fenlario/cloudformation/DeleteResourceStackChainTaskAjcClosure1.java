/*
 * Closure for the log-safe advice. It casts the first argument entry to the task and the second
 * state entry to the chain, calls run_aroundBody0 and returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public  class DeleteResourceStackChainTaskAjcClosure1 extends AroundClosure {
	public DeleteResourceStackChainTaskAjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = super.state; {
			DeleteResourceStackChainTask task = (DeleteResourceStackChainTask) args[0];
			DeleteResourceStackChainTask.run_aroundBody0(task,(SyncTaskChain) state[1]);
		}
		return null;
	}
}
