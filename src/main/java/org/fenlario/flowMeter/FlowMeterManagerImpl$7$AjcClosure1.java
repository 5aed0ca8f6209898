/*
 * Closure that carries the collector-deletion callback body. run takes the callback from its
 * args[0] and the reply from index 1 of the stored array, then calls runBody.
 */
package org.fenlario.flowMeter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class FlowMeterManagerImpl$7$AjcClosure1 extends AroundClosure {
    public FlowMeterManagerImpl$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlowMeterManagerImpl$7.runBody((FlowMeterManagerImpl$7) args[0], (MessageReply) state[1]);
        return null;
    }
}
