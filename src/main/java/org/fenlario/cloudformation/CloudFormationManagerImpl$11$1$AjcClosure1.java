package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that proceeds into the success body of DeleteResourceStackCompletion. Success takes no
 * value.
 */
public class CloudFormationManagerImpl$11$1$AjcClosure1 extends AroundClosure {
    public CloudFormationManagerImpl$11$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteResourceStackCompletion.success_aroundBody0((DeleteResourceStackCompletion) args[0]);
        return null;
    }
}
