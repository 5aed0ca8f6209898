/*
 * Closure for the single-create callback: run takes the callback from the given array and the
 * reply from state slot 1, then calls run_aroundBody0 and returns null.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BaremetalChassisManagerImpl$2$AjcClosure1 extends AroundClosure { 
    public BaremetalChassisManagerImpl$2$AjcClosure1(Object[] args) {
        super(args);
    }
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$2.run_aroundBody0((BaremetalChassisManagerImpl$2)args[0], (MessageReply)state[1]);
        return null;
    }
}
