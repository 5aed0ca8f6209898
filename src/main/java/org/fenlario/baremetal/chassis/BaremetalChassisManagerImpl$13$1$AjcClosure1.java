/*
 * Around-advice closure for the DHCP-config deletion callback: run takes the callback from slot 0
 * of its argument array and the reply from slot 1 of the captured array, then calls
 * run_aroundBody0.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BaremetalChassisManagerImpl$13$1$AjcClosure1
extends AroundClosure {
    public BaremetalChassisManagerImpl$13$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalChassisManagerImpl$13$1.run_aroundBody0((BaremetalChassisManagerImpl$13$1)args[0], (MessageReply)state[1]);
        return null;
    }
}
