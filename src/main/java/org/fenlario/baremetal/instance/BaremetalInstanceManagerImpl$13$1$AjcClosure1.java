package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceManagerImpl$13$1$AjcClosure1 extends AroundClosure {
  public BaremetalInstanceManagerImpl$13$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The completion comes from args; the success body takes nothing else.
    BaremetalInstanceManagerImpl$13$1.success_aroundBody0((BaremetalInstanceManagerImpl$13$1) args[0]);
    return null;
  }
}
