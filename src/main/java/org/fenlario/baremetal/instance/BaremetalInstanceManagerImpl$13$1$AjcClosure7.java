package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalInstanceManagerImpl$13$1$AjcClosure7 extends AroundClosure {
  public BaremetalInstanceManagerImpl$13$1$AjcClosure7(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The error comes from index 1 of the state array built in fail.
    BaremetalInstanceManagerImpl$13$1.fail_aroundBody6((BaremetalInstanceManagerImpl$13$1) args[0], (ErrorCode) state[1]);
    return null;
  }
}
