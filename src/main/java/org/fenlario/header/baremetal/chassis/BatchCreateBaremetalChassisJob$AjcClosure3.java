/*
 * Holds the job instance, job record, completion and join point for the around advice on cancel.
 * Its run ignores its argument array, calls cancel_aroundBody2 with these, and returns null.
 */
package org.fenlario.header.baremetal.chassis;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.longjob.LongJobVO;

public class BatchCreateBaremetalChassisJob$AjcClosure3
  extends AroundClosure
{
  public BatchCreateBaremetalChassisJob$AjcClosure3(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BatchCreateBaremetalChassisJob.cancel_aroundBody2(
      (BatchCreateBaremetalChassisJob)state[0], 
      (LongJobVO)state[1], 
      (ReturnValueCompletion)state[2], 
      (JoinPoint)state[3]);
    return null;
  }
}
