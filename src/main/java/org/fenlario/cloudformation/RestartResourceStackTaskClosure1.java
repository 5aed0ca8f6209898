package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

/**
 * Around-closure for the LogSafeAspect wrapper. It passes the task from args[0] and the chain at
 * state index 1 to doRestartStack.
 */
public class RestartResourceStackTaskClosure1 extends AroundClosure {
    public RestartResourceStackTaskClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        RestartResourceStackTask.doRestartStack((RestartResourceStackTask) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
