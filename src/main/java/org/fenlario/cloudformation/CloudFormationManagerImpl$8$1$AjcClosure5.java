/*
 * Around-closure that, when run, takes the completion from index 0 of the array passed to run and
 * the error code from index 1 of the construction array, then calls notifyFail.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CloudFormationManagerImpl$8$1$AjcClosure5 extends AroundClosure {
   public CloudFormationManagerImpl$8$1$AjcClosure5(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = super.state;
      CloudFormationManagerImpl$8$1.notifyFail((CloudFormationManagerImpl$8$1)os[0], (ErrorCode)state[1]);
      return null;
   }
}
