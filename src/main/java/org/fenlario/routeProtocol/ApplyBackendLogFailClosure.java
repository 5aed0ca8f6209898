/*
 * Innermost closure for the failure path. Its run passes the completion and the captured error
 * code to failTrigger.
 */
package org.fenlario.routeProtocol;

import org.fenlario.header.errorcode.ErrorCode;

public class ApplyBackendLogFailClosure extends org.aspectj.runtime.internal.AroundClosure {
  public ApplyBackendLogFailClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = super.state;
    ApplyBackendCompletion.failTrigger((ApplyBackendCompletion) args[0], (ErrorCode) state[1]);
    return null;
  }
}
