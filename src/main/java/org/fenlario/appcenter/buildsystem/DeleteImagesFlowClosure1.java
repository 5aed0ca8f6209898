/*
 * Around-closure that rebuilds the deleteImage call from a five-slot state array: flow, error
 * list, image UUID, loop completion and join point, in that order. It runs deleteImageBody and
 * returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

public class DeleteImagesFlowClosure1  extends AroundClosure 
{ 
	public DeleteImagesFlowClosure1(Object[] state){super(state);} 
	public Object run(Object[] state) {DeleteImagesFlow.deleteImageBody((DeleteImagesFlow)this.state[0],(ErrorCodeList)this.state[1],(String)this.state[2],(WhileCompletion)this.state[3],(JoinPoint)this.state[4]);return null; } 
}
