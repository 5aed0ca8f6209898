/*
 * Around-closure for LocalStorageBuildSystemBase.httpCall. Its six state slots hold the base,
 * path, command object, response class, completion and join point, and pass them in order to
 * httpCall_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class LocalStorageBuildSystemBaseClosure1  extends AroundClosure 
{ 
	public LocalStorageBuildSystemBaseClosure1(Object[] state){super(state);} 
	public Object run(Object[] state) {LocalStorageBuildSystemBase.httpCall_aroundBody0((LocalStorageBuildSystemBase)this.state[0],(String)this.state[1],this.state[2],(Class)this.state[3],(ReturnValueCompletion)this.state[4],(JoinPoint)this.state[5]);return null; } 
}
