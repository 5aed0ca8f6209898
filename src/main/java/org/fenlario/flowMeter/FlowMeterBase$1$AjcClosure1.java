/*
 * Lets the AsyncBackupAspect around advice run FlowMeterBase$1.handleReply, with the callback
 * taken from args[0] and the reply from captured state[1].
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class FlowMeterBase$1$AjcClosure1 extends AroundClosure {
    public FlowMeterBase$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        FlowMeterBase$1.handleReply((FlowMeterBase$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
