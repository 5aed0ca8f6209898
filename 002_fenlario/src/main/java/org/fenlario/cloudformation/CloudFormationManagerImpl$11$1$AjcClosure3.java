package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that proceeds into the single-call wrapper around the success body of
 * CloudFormationManagerImpl$11$1.
 */
public class CloudFormationManagerImpl$11$1$AjcClosure3 extends AroundClosure {
    public CloudFormationManagerImpl$11$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CloudFormationManagerImpl$11$1.success_aroundBody2((CloudFormationManagerImpl$11$1) args[0]);
        return null;
    }
}
