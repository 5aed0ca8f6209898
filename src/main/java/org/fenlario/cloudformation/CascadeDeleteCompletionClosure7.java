/*
 * Around-closure that, when run, takes the completion from index 0 of the array passed to run and
 * the error code from index 1 of the construction array, then calls singleCallFail.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CascadeDeleteCompletionClosure7 extends AroundClosure {
   public CascadeDeleteCompletionClosure7(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = super.state;
      CascadeDeleteCompletion.singleCallFail((CascadeDeleteCompletion)os[0], (ErrorCode)state[1]);
      return null;
   }
}
