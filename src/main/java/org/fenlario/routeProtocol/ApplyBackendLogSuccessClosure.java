/*
 * Innermost closure for the success path. Its run hands the completion to nextTrigger.
 */
package org.fenlario.routeProtocol;

public class ApplyBackendLogSuccessClosure extends org.aspectj.runtime.internal.AroundClosure {
  public ApplyBackendLogSuccessClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = super.state;
    ApplyBackendCompletion.nextTrigger((ApplyBackendCompletion) args[0]);
    return null;
  }
}
