/*
 * Around-closure that, when run, casts index 0 of its argument to CascadeDeleteCompletion, calls
 * singleCallSuccess on it and returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;

public class CascadeDeleteCompletionClosure3 extends AroundClosure {
   public CascadeDeleteCompletionClosure3(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = super.state;
      CascadeDeleteCompletion.singleCallSuccess((CascadeDeleteCompletion)os[0]);
      return null;
   }
}
