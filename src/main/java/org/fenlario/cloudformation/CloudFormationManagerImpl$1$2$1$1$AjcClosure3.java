/*
 * Closure that the async-backup advice around success runs on proceed: it calls
 * success_aroundBody2, which wraps the real success body in the single-call advice, passing on the
 * captured inventory.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.ResourceStackInventory;

public class CloudFormationManagerImpl$1$2$1$1$AjcClosure3 extends AroundClosure {
    public CloudFormationManagerImpl$1$2$1$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CloudFormationManagerImpl$1$2$1$1.success_aroundBody2((CloudFormationManagerImpl$1$2$1$1) args[0], (ResourceStackInventory) state[1]);
        return null;
    }
}
