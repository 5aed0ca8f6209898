/*
 * Innermost closure on the completion's success path: run calls success_aroundBody0 with the
 * completion from the given array and returns null.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$16$AjcClosure1 extends AroundClosure { 
    public BaremetalChassisManagerImpl$16$AjcClosure1(Object[] args) {
        super(args);
    }
    
    
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$16.success_aroundBody0((BaremetalChassisManagerImpl$16)args[0]);
        
        
        return null;
    }
}
