/*
 * Closure that the log-safe around advice calls to reach the connect task's own body,
 * run_aroundBody0.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalPxeServerBase$1$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        // The task is cast from run's argument array, while the chain is read from index 1 of the
        // array this closure was built with.
        BaremetalPxeServerBase$1.run_aroundBody0((BaremetalPxeServerBase$1) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
