/*
 * Closure for the success path of BaremetalPxeServerBase$14$1. run takes the callback from args[0]
 * and the DeleteBmImageCacheRsp from state[1], calls success_aroundBody2 and returns null.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;

public class BaremetalPxeServerBase$14$1$AjcClosure3 extends AroundClosure 
{
  public BaremetalPxeServerBase$14$1$AjcClosure3(Object[] state)
  {
    super(state);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BaremetalPxeServerBase$14$1.success_aroundBody2((BaremetalPxeServerBase$14$1)args[0], (BaremetalPxeServerCommands.DeleteBmImageCacheRsp)state[1]);

    return null;
  }
}
