/*
 * Lets CompletionSingleCallAspect's around advice reach StartBaremetalInstanceCompletion.failBody:
 * the completion comes from the args passed to run, and the error code from slot 1 of the state
 * that failAdvice built.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class StartBaremetalInstanceCompletion$FailBodyClosure extends AroundClosure {
    public StartBaremetalInstanceCompletion$FailBodyClosure (Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = super.state;
        StartBaremetalInstanceCompletion.failBody((org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion)(args[0])    , (org.fenlario.header.errorcode.ErrorCode)(state[1]));return null;
    }
}
