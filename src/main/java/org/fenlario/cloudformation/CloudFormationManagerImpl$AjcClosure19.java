/*
 * Closure that an around advice runs to proceed into the manager's handler for a
 * get-resource-from-resource-stack message. It takes the manager, the message and the join point
 * from state slots 0 to 2, and run returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.APIGetResourceFromResourceStackMsg;

public class CloudFormationManagerImpl$AjcClosure19 extends AroundClosure {
    public CloudFormationManagerImpl$AjcClosure19(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CloudFormationManagerImpl.handle_aroundBody18((CloudFormationManagerImpl)state[0], (APIGetResourceFromResourceStackMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
