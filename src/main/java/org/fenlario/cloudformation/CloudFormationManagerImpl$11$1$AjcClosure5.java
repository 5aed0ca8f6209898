package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Closure that proceeds into the failure body of DeleteResourceStackCompletion with the error
 * held in state[1].
 */
public class CloudFormationManagerImpl$11$1$AjcClosure5 extends AroundClosure {
    public CloudFormationManagerImpl$11$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteResourceStackCompletion.fail_aroundBody4((DeleteResourceStackCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
