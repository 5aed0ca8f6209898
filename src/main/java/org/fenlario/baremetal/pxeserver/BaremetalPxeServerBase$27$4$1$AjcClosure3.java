/*
 * Closure that the AsyncBackupAspect around advice runs to execute the success body of the
 * create-cache callback. The callback comes from args[0], and the reply comes from slot 1 of the
 * construction array.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;

public class BaremetalPxeServerBase$27$4$1$AjcClosure3 extends AroundClosure {
   public BaremetalPxeServerBase$27$4$1$AjcClosure3(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      BaremetalPxeServerBase$27$4$1.success_aroundBody2((BaremetalPxeServerBase$27$4$1)args[0], (BaremetalPxeServerCommands.CreateBmImageCacheRsp)state[1]);
      return null;
   }
}
