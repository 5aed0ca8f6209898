/*
 * A closure that runs BaremetalPxeServerBase$18.run_aroundBody2, taking the task from index 0 of
 * run's argument and the SyncTaskChain from index 1 of the captured state.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalPxeServerBase$18$AjcClosure3 extends AroundClosure {
  public BaremetalPxeServerBase$18$AjcClosure3(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    BaremetalPxeServerBase$18.run_aroundBody2((BaremetalPxeServerBase$18) args[0], (SyncTaskChain) state[1]);    return null;
  }
}
