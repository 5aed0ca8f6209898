/*
 * Around-advice closure for the failure path. It forwards the completion and the captured error
 * code to failSingleCall.
 */
package org.fenlario.routeProtocol;

import org.fenlario.header.errorcode.ErrorCode;

public class ApplyBackendFailClosure extends org.aspectj.runtime.internal.AroundClosure {
  public ApplyBackendFailClosure(Object[] args) {
    super(args);
  }

  /**
   * The completion comes from the run argument array, and the error code comes from slot 1 of the
   * constructor's state.
   */
  public Object run(Object[] args) {
    Object[] state = super.state;
    ApplyBackendCompletion.failSingleCall((ApplyBackendCompletion) args[0], (ErrorCode) state[1]);
    return null;
  }
}
