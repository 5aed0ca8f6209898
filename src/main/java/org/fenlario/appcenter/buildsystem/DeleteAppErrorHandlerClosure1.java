/*
 * Around-closure for DeleteAppErrorHandler: it passes the handler in slot 0, the ErrorCode in slot
 * 1 and the data map in slot 2 to handleBody, in that order.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DeleteAppErrorHandlerClosure1  extends AroundClosure 
{ 
	public DeleteAppErrorHandlerClosure1(Object[] state){super(state);} 
	public Object run(Object[] state) {DeleteAppErrorHandler.handleBody((DeleteAppErrorHandler)state[0],(ErrorCode)this.state[1],(Map)this.state[2]);return null; } 
}
