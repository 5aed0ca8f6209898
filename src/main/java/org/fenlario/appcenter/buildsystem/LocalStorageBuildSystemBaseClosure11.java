/*
 * Around-closure that runs LocalStorageBuildSystemBase.handle_aroundBody10 for a
 * CreateBuildAppMsg, taking the base from slot 0, the message from slot 1 and the join point from
 * slot 2.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.CreateBuildAppMsg;

public class LocalStorageBuildSystemBaseClosure11  extends AroundClosure 
{ 
	public LocalStorageBuildSystemBaseClosure11(Object[] state){super(state);} 
	public Object run(Object[] state) {LocalStorageBuildSystemBase.handle_aroundBody10((LocalStorageBuildSystemBase)this.state[0],(CreateBuildAppMsg)this.state[1],(JoinPoint)this.state[2]);return null; } 
}
