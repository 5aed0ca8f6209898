/*
 * Closure that calls BaremetalChassisManagerImpl$20.run_aroundBody0 with the instance from the
 * given array and the SyncTaskChain from state slot 1, then returns null.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalChassisManagerImpl$20$AjcClosure1 extends AroundClosure { 
    public BaremetalChassisManagerImpl$20$AjcClosure1(Object[] args) {
        super(args);
    }
    
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$20.run_aroundBody0((BaremetalChassisManagerImpl$20)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
