/*
 * Around-closure that casts slot 0 to DeleteImagesDone and slot 1 to ErrorCodeList, runs doneBody
 * and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class DeleteImagesDoneClosure1  extends AroundClosure 
{ 
	public DeleteImagesDoneClosure1(Object[] state){super(state);} 
	public Object run(Object[] state) {DeleteImagesDone.doneBody((DeleteImagesDone)state[0],(ErrorCodeList)this.state[1]);return null; } 
}
