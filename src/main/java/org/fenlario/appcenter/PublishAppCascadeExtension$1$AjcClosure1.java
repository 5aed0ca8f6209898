/*
 * Closure that AsyncBackupAspect runs around a reply. It takes the callback from run's arguments
 * and the reply from its saved state, then calls runBody.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class PublishAppCascadeExtension$1$AjcClosure1 extends AroundClosure {
   public PublishAppCascadeExtension$1$AjcClosure1(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = this.state;
      PublishAppCascadeExtension$1.runBody((PublishAppCascadeExtension$1)os[0], (MessageReply)state[1]);
      return null;
   }
}
