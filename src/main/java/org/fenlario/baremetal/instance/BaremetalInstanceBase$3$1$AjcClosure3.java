package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceBase$3$1$AjcClosure3 extends AroundClosure {
  public BaremetalInstanceBase$3$1$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // Runs the guarded success path of the completion in args[0].
    BaremetalInstanceBase$3$1.success_aroundBody2((BaremetalInstanceBase$3$1) args[0]);
    return null;
  }
}
