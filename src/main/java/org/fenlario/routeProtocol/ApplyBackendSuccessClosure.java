/*
 * Outer closure for the success path. Its run hands the completion to successSingleCall.
 */
package org.fenlario.routeProtocol;

public class ApplyBackendSuccessClosure extends org.aspectj.runtime.internal.AroundClosure {
  public ApplyBackendSuccessClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = super.state;
    ApplyBackendCompletion.successSingleCall((ApplyBackendCompletion) args[0]);
    return null;
  }
}
