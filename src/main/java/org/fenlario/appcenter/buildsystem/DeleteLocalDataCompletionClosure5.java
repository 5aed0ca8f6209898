/*
 * Innermost fail closure: it casts its state to the completion and ErrorCode and calls failBody,
 * which fails the flow trigger.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DeleteLocalDataCompletionClosure5  extends AroundClosure 
{ 
	public DeleteLocalDataCompletionClosure5(Object[] state){super(state);} 
	public Object run(Object[] state) {DeleteLocalDataCompletion.failBody((DeleteLocalDataCompletion)state[0],(ErrorCode)this.state[1]);return null; } 
}
