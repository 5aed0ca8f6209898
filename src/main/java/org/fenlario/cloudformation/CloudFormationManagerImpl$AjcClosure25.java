/*
 * Closure through which an around advice proceeds into the manager's handler for a
 * delete-resource-stack message. The manager, the message and the join point are read from state
 * slots 0, 1 and 2, and run returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.APIDeleteResourceStackMsg;

public class CloudFormationManagerImpl$AjcClosure25 extends AroundClosure {
    public CloudFormationManagerImpl$AjcClosure25(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CloudFormationManagerImpl.handle_aroundBody24((CloudFormationManagerImpl)state[0], (APIDeleteResourceStackMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
