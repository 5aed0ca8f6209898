/*
 * Lets around advice call BaremetalChassisManagerImpl$23.run_aroundBody0 through the AroundClosure
 * run method.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BaremetalChassisManagerImpl$23$AjcClosure1 extends AroundClosure {

    public BaremetalChassisManagerImpl$23$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // The callback comes from args[0] and the bus reply from captured state slot 1; null is
        // returned because the body is void.
        BaremetalChassisManagerImpl$23.run_aroundBody0((BaremetalChassisManagerImpl$23) args[0], (MessageReply) state[1]);
        return null;
    }
}
