/*
 * Closure that the task's run() hands to the LogSafe advice. run casts args[0] to the task and
 * state[1] to the SyncTaskChain, calls run_aroundBody0 and returns null.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalPxeServerBase$13$AjcClosure1 extends AroundClosure 
{
  public BaremetalPxeServerBase$13$AjcClosure1(Object[] state)
  {
    super(state);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    BaremetalPxeServerBase$13.run_aroundBody0((BaremetalPxeServerBase$13)args[0], (SyncTaskChain)state[1]);

    return null;
  }
}
