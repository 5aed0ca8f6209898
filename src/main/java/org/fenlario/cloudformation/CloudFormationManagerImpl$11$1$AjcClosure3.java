package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that proceeds into the single-call wrapper around the success body of
 * DeleteResourceStackCompletion.
 */
public class CloudFormationManagerImpl$11$1$AjcClosure3 extends AroundClosure {
    public CloudFormationManagerImpl$11$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteResourceStackCompletion.success_aroundBody2((DeleteResourceStackCompletion) args[0]);
        return null;
    }
}
