/*
 * Closure that the AsyncBackupAspect around advice runs to execute the failure body of the
 * delete-cache callback. The callback comes from args[0], and the error comes from slot 1 of the
 * construction array.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalPxeServerBase$27$4$2$AjcClosure1 extends AroundClosure {
   public BaremetalPxeServerBase$27$4$2$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      BaremetalPxeServerBase$27$4$2.fail_aroundBody0((BaremetalPxeServerBase$27$4$2)args[0], (ErrorCode)state[1]);
      return null;
   }
}
