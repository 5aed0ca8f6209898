/*
 * Closure for the manager's access$8 body, run when an around advice proceeds. Like the
 * deleteStack closure, its state holds the manager, a string argument, the session, the Completion
 * and the join point, and run returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.identity.SessionInventory;

public class CloudFormationManagerImpl$AjcClosure45 extends AroundClosure {
    public CloudFormationManagerImpl$AjcClosure45(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CloudFormationManagerImpl.access$8_aroundBody44((CloudFormationManagerImpl)state[0], (String)state[1], (SessionInventory)state[2], (Completion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
