/*
 * Closure that the AsyncBackupAspect around advice runs to execute the done handler's body. The
 * handler comes from args[0], and the data map comes from slot 1 of the construction array.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalPxeServerBase$27$5$AjcClosure1 extends AroundClosure {
   public BaremetalPxeServerBase$27$5$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      BaremetalPxeServerBase$27$5.handle_aroundBody0((BaremetalPxeServerBase$27$5)args[0], (Map)state[1]);
      return null;
   }
}
