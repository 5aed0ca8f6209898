/*
 * Closure that the task's run() hands to the AsyncBackup advice. run casts args[0] to the task and
 * state[1] to the SyncTaskChain, calls run_aroundBody2 and returns null.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalPxeServerBase$13$AjcClosure3 extends AroundClosure 
{
  public BaremetalPxeServerBase$13$AjcClosure3(Object[] state)
  {
    super(state);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BaremetalPxeServerBase$13.run_aroundBody2((BaremetalPxeServerBase$13)args[0], (SyncTaskChain)state[1]);

    return null;
  }
}
