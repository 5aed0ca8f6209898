/*
 * Innermost closure for the failure path. Its run passes the completion and the captured error
 * code to logFailAndRecord.
 */
package org.fenlario.routeProtocol;

import org.fenlario.header.errorcode.ErrorCode;

public class ApplyOspfLogFailClosure extends org.aspectj.runtime.internal.AroundClosure {
  public ApplyOspfLogFailClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = super.state;
    ApplyOspfCompletion.logFailAndRecord((ApplyOspfCompletion) args[0], (ErrorCode) state[1]);
    return null;
  }
}
