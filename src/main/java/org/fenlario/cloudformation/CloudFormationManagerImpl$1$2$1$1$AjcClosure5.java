/*
 * Closure that runs fail_aroundBody4, the real failure body, on the completion in args[0] with the
 * ErrorCode captured in state[1]; the single-call advice proceeds through it.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CloudFormationManagerImpl$1$2$1$1$AjcClosure5 extends AroundClosure {
    public CloudFormationManagerImpl$1$2$1$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CloudFormationManagerImpl$1$2$1$1.fail_aroundBody4((CloudFormationManagerImpl$1$2$1$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
