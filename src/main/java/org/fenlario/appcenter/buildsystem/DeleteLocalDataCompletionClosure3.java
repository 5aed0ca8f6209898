/*
 * Outer success closure run by AsyncBackupAspect: it calls successCallBody, which adds the
 * single-call advice before successBody.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class DeleteLocalDataCompletionClosure3  extends AroundClosure 
{ 
	public DeleteLocalDataCompletionClosure3(Object[] state){super(state);} 
	public Object run(Object[] state) {DeleteLocalDataCompletion.successCallBody((DeleteLocalDataCompletion)state[0],(LocalStorageBuildSystemCommands.AgentResponse)this.state[1]);return null; } 
}
