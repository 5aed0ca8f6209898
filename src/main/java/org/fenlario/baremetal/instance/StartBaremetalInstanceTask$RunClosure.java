/*
 * Lets AsyncBackupAspect's around advice reach StartBaremetalInstanceTask.runAdvice: the task
 * comes from run's args, and the SyncTaskChain from slot 1 of the state built in run.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class StartBaremetalInstanceTask$RunClosure extends AroundClosure {
    public StartBaremetalInstanceTask$RunClosure (Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = super.state;
        StartBaremetalInstanceTask.runAdvice((org.fenlario.baremetal.instance.StartBaremetalInstanceTask)(args[0]), (org.fenlario.core.thread.SyncTaskChain)(state[1]));return null;
    }
}
