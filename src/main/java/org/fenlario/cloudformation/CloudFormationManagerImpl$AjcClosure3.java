/*
 * Closure that lets an around advice proceed into the manager's handler for a
 * get-supported-resources message. It reads the manager, the message and the join point from state
 * slots 0 to 2, and then returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.APIGetSupportedCloudFormationResourcesMsg;

public class CloudFormationManagerImpl$AjcClosure3 extends AroundClosure {
    public CloudFormationManagerImpl$AjcClosure3(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CloudFormationManagerImpl.handle_aroundBody2((CloudFormationManagerImpl)state[0], (APIGetSupportedCloudFormationResourcesMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
