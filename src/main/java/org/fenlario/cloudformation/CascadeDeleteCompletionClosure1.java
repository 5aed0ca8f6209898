/*
 * Around-closure that, when run, casts index 0 of the array it is given to
 * CascadeDeleteCompletion, calls notifyNext on it and returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;

public class CascadeDeleteCompletionClosure1 extends AroundClosure {
   public CascadeDeleteCompletionClosure1(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = super.state;
      CascadeDeleteCompletion.notifyNext((CascadeDeleteCompletion)os[0]);
      return null;
   }
}
