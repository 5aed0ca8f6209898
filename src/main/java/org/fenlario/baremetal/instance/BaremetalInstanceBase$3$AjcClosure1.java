package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalInstanceBase$3$AjcClosure1 extends AroundClosure {
  public BaremetalInstanceBase$3$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The task comes from args and the chain from index 1 of the state array built in run_aroundBody2.
    BaremetalInstanceBase$3.run_aroundBody0((BaremetalInstanceBase$3) args[0], (SyncTaskChain) state[1]);
    return null;
  }
}
