/*
 * Closure that the async-backup advice around fail runs on proceed: it calls fail_aroundBody6,
 * which in turn wraps the failure body in the single-call advice.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CloudFormationManagerImpl$1$2$1$1$AjcClosure7 extends AroundClosure {
    public CloudFormationManagerImpl$1$2$1$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CloudFormationManagerImpl$1$2$1$1.fail_aroundBody6((CloudFormationManagerImpl$1$2$1$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
