/*
 * Closure handed to the AsyncBackup advice by BaremetalPxeServerBase$14. run casts args[0] to the
 * task and state[1] to the SyncTaskChain, calls run_aroundBody2 and returns null.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalPxeServerBase$14$AjcClosure3 extends AroundClosure 
{
  public BaremetalPxeServerBase$14$AjcClosure3(Object[] state)
  {
    super(state);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BaremetalPxeServerBase$14.run_aroundBody2((BaremetalPxeServerBase$14)args[0], (SyncTaskChain)state[1]);

    return null;
  }
}
