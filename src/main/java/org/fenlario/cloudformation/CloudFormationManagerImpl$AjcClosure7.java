/*
 * Closure that an around advice runs to proceed into the manager's handler for an
 * add-VM-port-monitor message. It takes the manager, the message and the join point from state
 * slots 0 to 2, and run returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.monitor.APIAddResourceStackVmPortMonitorMsg;

public class CloudFormationManagerImpl$AjcClosure7 extends AroundClosure {
    public CloudFormationManagerImpl$AjcClosure7(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CloudFormationManagerImpl.handle_aroundBody6((CloudFormationManagerImpl)state[0], (APIAddResourceStackVmPortMonitorMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
