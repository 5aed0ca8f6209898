/*
 * Around-closure that takes the handler from slot 0 and the data map from slot 1, runs
 * DeleteAppDoneHandler.handleBody and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class DeleteAppDoneHandlerClosure1  extends AroundClosure 
{ 
	public DeleteAppDoneHandlerClosure1(Object[] state){super(state);} 
	public Object run(Object[] state) {DeleteAppDoneHandler.handleBody((DeleteAppDoneHandler)state[0],(Map)this.state[1]);return null; } 
}
