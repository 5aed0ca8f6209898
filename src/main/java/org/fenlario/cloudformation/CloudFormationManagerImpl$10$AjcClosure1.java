/*
 * Closure that the async-backup advice runs around handle: it calls handle_aroundBody0 on the
 * handler in args[0] with the ErrorCode and data map captured in state[1] and state[2].
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CloudFormationManagerImpl$10$AjcClosure1 extends AroundClosure {
    public CloudFormationManagerImpl$10$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CloudFormationManagerImpl$10.handle_aroundBody0((CloudFormationManagerImpl$10) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
