/*
 * Around-closure that, when run, casts index 0 of its argument to DeletionCheckCompletion, calls
 * notifyNext on it and returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;

public class DeletionCheckCompletionClosure1 extends AroundClosure {
   public DeletionCheckCompletionClosure1(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = super.state;
      DeletionCheckCompletion.notifyNext((DeletionCheckCompletion)os[0]);
      return null;
   }
}
