/*
 * Innermost closure for the success path. Its run hands the completion to logSuccessAndDone.
 */
package org.fenlario.routeProtocol;

public class ApplyOspfLogSuccessClosure extends org.aspectj.runtime.internal.AroundClosure {
  public ApplyOspfLogSuccessClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = super.state;
    ApplyOspfCompletion.logSuccessAndDone((ApplyOspfCompletion) args[0]);
    return null;
  }
}
