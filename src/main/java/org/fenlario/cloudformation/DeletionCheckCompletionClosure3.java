/*
 * Around-closure that, when run, casts index 0 of its argument to DeletionCheckCompletion, calls
 * singleCallSuccess on it and returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;

public class DeletionCheckCompletionClosure3 extends AroundClosure {
   public DeletionCheckCompletionClosure3(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = super.state;
      DeletionCheckCompletion.singleCallSuccess((DeletionCheckCompletion)os[0]);
      return null;
   }
}
