/*
 * Lets AsyncBackupAspect's around advice reach successAdvice with the completion taken from run's
 * args; the one-slot state array is not read here.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class StartBaremetalInstanceCompletion$SuccessClosure extends AroundClosure {
    public StartBaremetalInstanceCompletion$SuccessClosure (Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = super.state;
        StartBaremetalInstanceCompletion.successAdvice((org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion)(args[0]));return null;
    }
}
