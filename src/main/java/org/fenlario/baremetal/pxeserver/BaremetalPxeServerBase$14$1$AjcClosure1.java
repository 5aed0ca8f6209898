/*
 * Closure for the fail path of BaremetalPxeServerBase$14$1. run takes the callback from args[0]
 * and the ErrorCode from state[1], calls fail_aroundBody0 and returns null.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalPxeServerBase$14$1$AjcClosure1 extends AroundClosure 
{
  public BaremetalPxeServerBase$14$1$AjcClosure1(Object[] state)
  {
    super(state);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BaremetalPxeServerBase$14$1.fail_aroundBody0((BaremetalPxeServerBase$14$1)args[0], (ErrorCode)state[1]);

    return null;
  }
}
