package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalInstanceBase$3$1$AjcClosure7 extends AroundClosure {
  public BaremetalInstanceBase$3$1$AjcClosure7(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The error comes from index 1 of the state array built in fail.
    BaremetalInstanceBase$3$1.fail_aroundBody6((BaremetalInstanceBase$3$1) args[0], (ErrorCode) state[1]);
    return null;
  }
}
