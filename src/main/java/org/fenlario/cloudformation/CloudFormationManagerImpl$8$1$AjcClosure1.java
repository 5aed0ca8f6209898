/*
 * Around-closure that, when run, casts index 0 of its argument to CloudFormationManagerImpl$8$1,
 * calls notifyNext on it and returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;

public class CloudFormationManagerImpl$8$1$AjcClosure1 extends AroundClosure {
   public CloudFormationManagerImpl$8$1$AjcClosure1(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = super.state;
      CloudFormationManagerImpl$8$1.notifyNext((CloudFormationManagerImpl$8$1)os[0]);
      return null;
   }
}
