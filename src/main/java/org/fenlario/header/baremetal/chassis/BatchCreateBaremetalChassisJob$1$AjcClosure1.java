/*
 * Closure handed to the async-backup around advice. Its run passes the callback and the reply to
 * run_aroundBody0 and returns null.
 */
package org.fenlario.header.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BatchCreateBaremetalChassisJob$1$AjcClosure1
  extends AroundClosure
{
  public BatchCreateBaremetalChassisJob$1$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BatchCreateBaremetalChassisJob$1.run_aroundBody0(
      (BatchCreateBaremetalChassisJob$1)args[0], 
      (MessageReply)state[1]);
    return null;
  }
}
