/*
 * A closure that runs BaremetalPxeServerBase$17.fail_aroundBody0, taking the callback from index 0
 * of run's argument and the ErrorCode from index 1 of the captured state.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalPxeServerBase$17$AjcClosure1 extends AroundClosure {
  public BaremetalPxeServerBase$17$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    BaremetalPxeServerBase$17.fail_aroundBody0((BaremetalPxeServerBase$17) args[0], (ErrorCode) state[1]);    return null;
  }
}
