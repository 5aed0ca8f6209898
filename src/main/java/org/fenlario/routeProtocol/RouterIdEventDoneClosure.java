/*
 * Closure for the done path. Its run passes the handler and the captured flow data map to
 * publishRouterId.
 */
package org.fenlario.routeProtocol;

import java.util.Map;

public class RouterIdEventDoneClosure extends org.aspectj.runtime.internal.AroundClosure {
  public RouterIdEventDoneClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = super.state;
    RouterIdEventDone.publishRouterId((RouterIdEventDone) args[0], (Map<java.lang.String,java.lang.Object>) state[1]);
    return null;
  }
}
