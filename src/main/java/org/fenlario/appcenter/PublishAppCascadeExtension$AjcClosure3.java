/*
 * Closure given to AsyncSafeAspect for handleDeletion. It reads the extension, action, completion
 * and join point from its saved state, ignoring run's arguments, and calls handleDeletionBody.
 */
package org.fenlario.appcenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.header.core.Completion;

public class PublishAppCascadeExtension$AjcClosure3 extends AroundClosure {
   public PublishAppCascadeExtension$AjcClosure3(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = this.state;
      PublishAppCascadeExtension.handleDeletionBody((PublishAppCascadeExtension)state[0], (CascadeAction)state[1], (Completion)state[2], (JoinPoint)state[3]);
      return null;
   }
}
