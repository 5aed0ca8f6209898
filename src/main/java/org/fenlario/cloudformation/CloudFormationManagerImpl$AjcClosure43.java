/*
 * Closure for the manager's access$7 body, run when an around advice proceeds. Like the
 * restartStack closure, its state holds the manager, the restart message, the
 * ReturnValueCompletion and the join point, and run returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.APIRestartResourceStackMsg;
import org.fenlario.header.core.ReturnValueCompletion;

public class CloudFormationManagerImpl$AjcClosure43 extends AroundClosure {
    public CloudFormationManagerImpl$AjcClosure43(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CloudFormationManagerImpl.access$7_aroundBody42((CloudFormationManagerImpl)state[0], (APIRestartResourceStackMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
