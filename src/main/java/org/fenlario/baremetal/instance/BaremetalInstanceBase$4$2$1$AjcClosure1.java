/*
 * Closure given to the async backup around advice of the image cache download callback; run calls
 * run_aroundBody0 with the callback and the reply at state index 1.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BaremetalInstanceBase$4$2$1$AjcClosure1 extends AroundClosure {
  public BaremetalInstanceBase$4$2$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    BaremetalInstanceBase$4$2$1.run_aroundBody0((BaremetalInstanceBase$4$2$1) args[0], (MessageReply) state[1]);
    return null;
  }
}
