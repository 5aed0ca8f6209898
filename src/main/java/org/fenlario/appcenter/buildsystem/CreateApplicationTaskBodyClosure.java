/*
 * Around closure for the inner run step: run takes the task from args[0] and the chain from
 * state[1], then calls runBody.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class CreateApplicationTaskBodyClosure extends AroundClosure {
    public CreateApplicationTaskBodyClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        CreateApplicationTask.runBody((CreateApplicationTask) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
