/*
 * Outer closure for the success path. Its run hands the completion to successSingleCall.
 */
package org.fenlario.routeProtocol;

public class ApplyOspfSuccessClosure extends org.aspectj.runtime.internal.AroundClosure {
  public ApplyOspfSuccessClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = super.state;
    ApplyOspfCompletion.successSingleCall((ApplyOspfCompletion) args[0]);
    return null;
  }
}
