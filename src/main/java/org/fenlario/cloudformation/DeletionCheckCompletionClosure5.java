/*
 * Around-closure that, when run, takes the completion from index 0 of the array passed to run and
 * the error code from index 1 of the construction array, then calls notifyFail.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DeletionCheckCompletionClosure5 extends AroundClosure {
   public DeletionCheckCompletionClosure5(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = super.state;
      DeletionCheckCompletion.notifyFail((DeletionCheckCompletion)os[0], (ErrorCode)state[1]);
      return null;
   }
}
