/*
 * Closure that AsyncBackupAspect runs around done. It takes the completion object from run's
 * arguments and the error list from its saved state, then calls doneBody.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class PublishAppCascadeExtension$2$AjcClosure1 extends AroundClosure {
   public PublishAppCascadeExtension$2$AjcClosure1(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = this.state;
      PublishAppCascadeExtension$2.doneBody((PublishAppCascadeExtension$2)os[0], (ErrorCodeList)state[1]);
      return null;
   }
}
