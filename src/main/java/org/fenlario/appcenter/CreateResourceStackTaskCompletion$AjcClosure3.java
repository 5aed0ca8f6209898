/*
 * Lets the async-backup around advice proceed into success_aroundBody2. The completion comes from
 * the arguments given to run and the inventory from state slot 1.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.ResourceStackInventory;

public class CreateResourceStackTaskCompletion$AjcClosure3 extends AroundClosure {

	public CreateResourceStackTaskCompletion$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CreateResourceStackTaskCompletion.success_aroundBody2((CreateResourceStackTaskCompletion) args[0], (ResourceStackInventory) state[1]);
		return null;
	}
}
