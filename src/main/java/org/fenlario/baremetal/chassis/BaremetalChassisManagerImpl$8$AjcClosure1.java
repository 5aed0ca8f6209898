/*
 * Runs run_aroundBody0, the plain body of the chassis state-change task, when the log-safe advice
 * proceeds. It takes the task from the run arguments and the chain from the captured state.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalChassisManagerImpl$8$AjcClosure1 extends AroundClosure {

    public BaremetalChassisManagerImpl$8$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl$8.run_aroundBody0((BaremetalChassisManagerImpl$8) args[0], (SyncTaskChain) state[1]);
        return null;
    }

}
