/*
 * Closure through which an around advice proceeds into the manager's handler for an
 * add-stack-template message. The manager, the message and the join point are read from state
 * slots 0, 1 and 2, and run returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.APIAddStackTemplateMsg;

public class CloudFormationManagerImpl$AjcClosure37 extends AroundClosure {
    public CloudFormationManagerImpl$AjcClosure37(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CloudFormationManagerImpl.handle_aroundBody36((CloudFormationManagerImpl)state[0], (APIAddStackTemplateMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
