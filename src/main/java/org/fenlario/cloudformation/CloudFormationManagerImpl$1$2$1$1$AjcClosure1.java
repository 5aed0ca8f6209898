/*
 * Closure that an around advice runs on proceed: it calls success_aroundBody0 on the completion
 * taken from args[0], with the ResourceStackInventory captured in state[1] at construction, and
 * returns null.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.cloudformation.ResourceStackInventory;

public class CloudFormationManagerImpl$1$2$1$1$AjcClosure1 extends AroundClosure {
    public CloudFormationManagerImpl$1$2$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CloudFormationManagerImpl$1$2$1$1.success_aroundBody0((CloudFormationManagerImpl$1$2$1$1) args[0], (ResourceStackInventory) state[1]);
        return null;
    }
}
