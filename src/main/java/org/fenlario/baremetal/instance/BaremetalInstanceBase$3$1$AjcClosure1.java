package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceBase$3$1$AjcClosure1 extends AroundClosure {
  public BaremetalInstanceBase$3$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The completion comes from args; the success body takes nothing else.
    BaremetalInstanceBase$3$1.success_aroundBody0((BaremetalInstanceBase$3$1) args[0]);
    return null;
  }
}
