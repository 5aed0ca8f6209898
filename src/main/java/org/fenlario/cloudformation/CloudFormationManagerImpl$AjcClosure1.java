/*
 * Closure that an around advice runs to proceed into the manager's handler for a
 * create-stack-resource message. Its state holds the manager in slot 0, the message in slot 1 and
 * the join point in slot 2. run returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.CreateStackResourceMsg;

public class CloudFormationManagerImpl$AjcClosure1 extends AroundClosure {
    public CloudFormationManagerImpl$AjcClosure1(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CloudFormationManagerImpl.handle_aroundBody0((CloudFormationManagerImpl)state[0], (CreateStackResourceMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
