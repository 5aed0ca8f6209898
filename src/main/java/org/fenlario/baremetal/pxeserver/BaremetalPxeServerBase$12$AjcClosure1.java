/*
 * Around-advice closure that LogSafeAspect proceeds through. It calls run_aroundBody0 with the
 * task from args[0] and the outer SyncTaskChain from state slot 1, which builds and starts the
 * delete flow.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalPxeServerBase$12$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$12$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        BaremetalPxeServerBase$12.run_aroundBody0((BaremetalPxeServerBase$12) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
