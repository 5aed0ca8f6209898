/*
 * Holds the job instance, job record, completion and join point for the around advice on start.
 * Its run ignores its argument array, calls start_aroundBody0 with these, and returns null.
 */
package org.fenlario.header.baremetal.chassis;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.longjob.LongJobVO;

public class BatchCreateBaremetalChassisJob$AjcClosure1
  extends AroundClosure
{
  public BatchCreateBaremetalChassisJob$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BatchCreateBaremetalChassisJob.start_aroundBody0(
      (BatchCreateBaremetalChassisJob)state[0], 
      (LongJobVO)state[1], 
      (ReturnValueCompletion)state[2], 
      (JoinPoint)state[3]);
    return null;
  }
}
