/*
 * Lets AsyncBackupAspect's around advice reach StartBaremetalInstanceCompletion.failAdvice, taking
 * the completion from the args passed to run and the error code from slot 1 of the state built in
 * fail.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class StartBaremetalInstanceCompletion$FailClosure extends AroundClosure {
    public StartBaremetalInstanceCompletion$FailClosure (Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = super.state;
        StartBaremetalInstanceCompletion.failAdvice((org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion)(args[0]), (org.fenlario.header.errorcode.ErrorCode)(state[1]));return null;
    }
}
