/*
 * Lets LogSafeAspect's around advice reach StartBaremetalInstanceTask.runBody: the task comes from
 * run's args, and the SyncTaskChain from slot 1 of the state that runAdvice captured.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class StartBaremetalInstanceTask$RunBodyClosure extends AroundClosure {
    public StartBaremetalInstanceTask$RunBodyClosure (Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = super.state;
        StartBaremetalInstanceTask.runBody((org.fenlario.baremetal.instance.StartBaremetalInstanceTask)(args[0])    , (org.fenlario.core.thread.SyncTaskChain)(state[1]));return null;
    }
}
