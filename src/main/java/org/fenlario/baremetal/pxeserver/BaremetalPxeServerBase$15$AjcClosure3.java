/*
 * Closure whose run casts args[0] to BaremetalPxeServerBase$15, calls the static
 * success_aroundBody2 with it and returns null.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalPxeServerBase$15$AjcClosure3 extends AroundClosure 
{
  public BaremetalPxeServerBase$15$AjcClosure3(Object[] state)
  {
    super(state);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BaremetalPxeServerBase$15.success_aroundBody2((BaremetalPxeServerBase$15)args[0]);

    return null;
  }
}
