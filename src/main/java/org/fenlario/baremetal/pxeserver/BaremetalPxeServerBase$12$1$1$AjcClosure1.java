/*
 * Closure that the async-backup advice calls to reach the stop-before-delete reply handler's body.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BaremetalPxeServerBase$12$1$1$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$12$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        // The handler comes from run's argument array and the MessageReply from index 1 of the
        // construction array.
        BaremetalPxeServerBase$12$1$1.run_aroundBody0((BaremetalPxeServerBase$12$1$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
