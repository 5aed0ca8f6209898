package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

/**
 * Around-closure for the AsyncBackupAspect advice in run(). It passes the task from args[0] and
 * the chain at state index 1 to logSafeRestartStack.
 */
public class RestartResourceStackTaskClosure3 extends AroundClosure {
    public RestartResourceStackTaskClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        RestartResourceStackTask.logSafeRestartStack((RestartResourceStackTask) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
