/*
 * Closure for the async-backup advice. It casts the first argument entry to the task and the
 * second state entry to the chain, calls run_aroundBody2 and returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public  class DeleteResourceStackChainTaskAjcClosure3 extends AroundClosure {
	public DeleteResourceStackChainTaskAjcClosure3(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = super.state; {
			DeleteResourceStackChainTask task = (DeleteResourceStackChainTask) args[0];
			DeleteResourceStackChainTask.run_aroundBody2(task,(SyncTaskChain) state[1]);
		}
		return null;
	}
}
