/*
 * Closure that an around advice runs on proceed: it calls
 * DeleteResourceStackCompletion.fail_aroundBody6 on the completion in args[0] with the ErrorCode
 * captured in state[1], returning null.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CloudFormationManagerImpl$11$1$AjcClosure7 extends AroundClosure {
    public CloudFormationManagerImpl$11$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteResourceStackCompletion.fail_aroundBody6((DeleteResourceStackCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
