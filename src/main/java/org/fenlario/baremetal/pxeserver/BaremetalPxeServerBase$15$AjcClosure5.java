/*
 * Closure for a fail path of BaremetalPxeServerBase$15. run takes the instance from args[0] and
 * the ErrorCode from state[1], calls fail_aroundBody4 and returns null.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalPxeServerBase$15$AjcClosure5 extends AroundClosure 
{
  public BaremetalPxeServerBase$15$AjcClosure5(Object[] state)
  {
    super(state);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BaremetalPxeServerBase$15.fail_aroundBody4((BaremetalPxeServerBase$15)args[0], (ErrorCode)state[1]);
    return null;
  }
}
