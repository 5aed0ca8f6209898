/*
 * Closure for the while-done path. Its run passes the completion and the captured error list to
 * logAndReply.
 */
package org.fenlario.routeProtocol;

import org.fenlario.header.errorcode.ErrorCodeList;

public class OspfWhileDoneClosure extends org.aspectj.runtime.internal.AroundClosure {
  public OspfWhileDoneClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = super.state;
    OspfWhileDoneCompletion.logAndReply((OspfWhileDoneCompletion) args[0], (ErrorCodeList) state[1]);
    return null;
  }
}
