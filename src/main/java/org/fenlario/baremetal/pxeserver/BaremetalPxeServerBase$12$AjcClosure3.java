/*
 * Around-advice closure used by AsyncBackupAspect in run. It calls run_aroundBody2 with the task
 * from args[0] and the SyncTaskChain from state slot 1, and run_aroundBody2 then adds the
 * LogSafeAspect layer.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalPxeServerBase$12$AjcClosure3 extends AroundClosure {
    public BaremetalPxeServerBase$12$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        BaremetalPxeServerBase$12.run_aroundBody2((BaremetalPxeServerBase$12) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
