/*
 * Innermost success closure: it casts its state to the completion and AgentResponse and calls
 * successBody, which advances the flow trigger.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class DeleteLocalDataCompletionClosure1  extends AroundClosure 
{ 
	public DeleteLocalDataCompletionClosure1(Object[] state){super(state);} 
	public Object run(Object[] state) {DeleteLocalDataCompletion.successBody((DeleteLocalDataCompletion)state[0],(LocalStorageBuildSystemCommands.AgentResponse)this.state[1]);return null; } 
}
