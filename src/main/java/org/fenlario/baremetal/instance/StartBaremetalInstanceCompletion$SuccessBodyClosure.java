/*
 * Lets CompletionSingleCallAspect's around advice reach successBody with the completion taken from
 * run's args; the captured state holds only the completion and is not read.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class StartBaremetalInstanceCompletion$SuccessBodyClosure extends AroundClosure {
    public StartBaremetalInstanceCompletion$SuccessBodyClosure (Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = super.state;
        StartBaremetalInstanceCompletion.successBody((org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion)(args[0]));return null;
    }
}
