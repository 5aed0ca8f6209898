/*
 * Closure whose run executes the reply handler body of LocalStorageBuildSystemBase$11$3$1 for one
 * AddImageMsg reply.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class LocalStorageBuildSystemBase$11$3$1$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$3$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The callback is read from args[0] and the MessageReply from state[1], the slot run()
        // stored it in.
        LocalStorageBuildSystemBase$11$3$1.run_aroundBody0((LocalStorageBuildSystemBase$11$3$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
