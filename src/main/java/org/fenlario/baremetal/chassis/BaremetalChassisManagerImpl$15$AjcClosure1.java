/*
 * Around-advice closure for the delete flow's error handler. run takes the handler from the array
 * passed to it and the error code and data map from state slots 1 and 2, then calls
 * handle_aroundBody0.
 */
package org.fenlario.baremetal.chassis;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalChassisManagerImpl$15$AjcClosure1 extends AroundClosure { 
    public BaremetalChassisManagerImpl$15$AjcClosure1(Object[] args) {
        super(args);
    }
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$15.handle_aroundBody0((BaremetalChassisManagerImpl$15)args[0], (ErrorCode)state[1], (Map)state[2]);
        return null;
    }
}
