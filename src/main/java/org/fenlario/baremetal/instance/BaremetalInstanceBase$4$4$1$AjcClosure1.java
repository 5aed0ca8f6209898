/*
 * Closure given to the async backup around advice; run calls nextTrigger on the callback in
 * args[0] and ignores the closure state.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceBase$4$4$1$AjcClosure1 extends AroundClosure {
  public BaremetalInstanceBase$4$4$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    BaremetalInstanceBase$4$4$1.nextTrigger((BaremetalInstanceBase$4$4$1) args[0]);
    return null;
  }
}
