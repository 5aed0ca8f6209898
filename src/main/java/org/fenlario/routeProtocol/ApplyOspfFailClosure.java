/*
 * Outer closure for the failure path. Its run passes the completion and the captured error code to
 * failSingleCall.
 */
package org.fenlario.routeProtocol;

import org.fenlario.header.errorcode.ErrorCode;

public class ApplyOspfFailClosure extends org.aspectj.runtime.internal.AroundClosure {
  public ApplyOspfFailClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = super.state;
    ApplyOspfCompletion.failSingleCall((ApplyOspfCompletion) args[0], (ErrorCode) state[1]);
    return null;
  }
}
