/*
 * Outer closure for success(): run passes the completion to success_aroundBody2, which adds the
 * single-call advice layer.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$16$AjcClosure3 extends AroundClosure { 
    public BaremetalChassisManagerImpl$16$AjcClosure3(Object[] args) {
        super(args);
    }
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$16.success_aroundBody2((BaremetalChassisManagerImpl$16)args[0]);
        return null;
    }
}
