/*
 * Runs run_aroundBody2 when the async backup advice proceeds, which then wraps the task body in
 * the log-safe advice. The task comes from the run arguments and the chain from the captured
 * state.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalChassisManagerImpl$8$AjcClosure3 extends AroundClosure {

    public BaremetalChassisManagerImpl$8$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl$8.run_aroundBody2((BaremetalChassisManagerImpl$8) args[0], (SyncTaskChain) state[1]);
        return null;
    }

}
