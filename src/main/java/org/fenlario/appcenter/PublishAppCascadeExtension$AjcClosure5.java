/*
 * Closure given to AsyncSafeAspect for deletePublishApp. Its saved state holds, in order, the
 * extension, the error list, the app inventory, the WhileCompletion and the join point, and run
 * passes them to deletePublishAppBody.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.PublishAppInventory;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

public class PublishAppCascadeExtension$AjcClosure5 extends AroundClosure {
   public PublishAppCascadeExtension$AjcClosure5(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = this.state;
      PublishAppCascadeExtension.deletePublishAppBody((PublishAppCascadeExtension)state[0], (ErrorCodeList)state[1], (PublishAppInventory)state[2], (WhileCompletion)state[3], (JoinPoint)state[4]);
      return null;
   }
}
