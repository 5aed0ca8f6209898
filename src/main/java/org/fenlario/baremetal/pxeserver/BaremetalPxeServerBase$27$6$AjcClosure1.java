/*
 * Closure that the AsyncBackupAspect around advice runs to execute the error handler's body. The
 * handler comes from args[0], and the error code and data map come from slots 1 and 2 of the
 * construction array.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalPxeServerBase$27$6$AjcClosure1 extends AroundClosure {
   public BaremetalPxeServerBase$27$6$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      BaremetalPxeServerBase$27$6.handle_aroundBody0((BaremetalPxeServerBase$27$6)args[0], (ErrorCode)state[1], (Map)state[2]);
      return null;
   }
}
