/*
 * Closure for the manager's access$3 body, run when an around advice proceeds. Its state uses the
 * same seven-slot layout as the createStack closure: the manager, the session, a long, a string,
 * the CfnResults, the completion and the join point.
 */
package org.fenlario.cloudformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.identity.SessionInventory;

public class CloudFormationManagerImpl$AjcClosure41 extends AroundClosure {
    public CloudFormationManagerImpl$AjcClosure41(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        // The long in slot 2 travels boxed in the Object array and is unboxed by
        // Conversions.longValue before the call.
        CloudFormationManagerImpl.access$3_aroundBody40((CloudFormationManagerImpl)state[0], (SessionInventory)state[1], Conversions.longValue(state[2]), (String)state[3], (CfnResults)state[4], (ReturnValueCompletion)state[5], (JoinPoint)state[6]);
        return null;
    }
}
