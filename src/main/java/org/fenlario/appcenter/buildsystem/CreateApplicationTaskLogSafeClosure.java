/*
 * Around closure for the outer run step: run passes the task in args[0] and the chain in state[1]
 * to runLogSafe.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class CreateApplicationTaskLogSafeClosure extends AroundClosure {
    public CreateApplicationTaskLogSafeClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        CreateApplicationTask.runLogSafe((CreateApplicationTask) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
