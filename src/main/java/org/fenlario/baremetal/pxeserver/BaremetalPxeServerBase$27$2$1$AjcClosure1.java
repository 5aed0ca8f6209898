/*
 * Holds the reply handler's arguments for the async backup around advice. When the advice
 * proceeds, it passes the callback and the reply to the handler body.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BaremetalPxeServerBase$27$2$1$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$27$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // Slot 0 comes from the call arguments and slot 1 from the captured state, which were both
        // filled by run in the callback.
        BaremetalPxeServerBase$27$2$1.run_aroundBody0((BaremetalPxeServerBase$27$2$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
