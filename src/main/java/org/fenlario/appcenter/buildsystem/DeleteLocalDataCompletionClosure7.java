/*
 * Outer fail closure run by AsyncBackupAspect: it calls failCallBody, which adds the single-call
 * advice before failBody.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DeleteLocalDataCompletionClosure7  extends AroundClosure 
{ 
	public DeleteLocalDataCompletionClosure7(Object[] state){super(state);} 
	public Object run(Object[] state) {DeleteLocalDataCompletion.failCallBody((DeleteLocalDataCompletion)state[0],(ErrorCode)this.state[1]);return null; } 
}
