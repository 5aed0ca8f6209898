/*
 * Closure for the creation callback's around advice. run casts the first argument entry to the
 * callback and the second stored state entry to the reply, then calls run_aroundBody0. It returns
 * null because that body is void.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public  class CreateResourceStackCallBackAjcClosure1 extends AroundClosure {
	public CreateResourceStackCallBackAjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = super.state; {
			CreateResourceStackCallBack callBack = (CreateResourceStackCallBack) args[0];
			CreateResourceStackCallBack.run_aroundBody0(callBack,(MessageReply) state[1]);
		}
		return null;
	}
}
