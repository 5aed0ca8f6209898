/*
 * Around-closure that runs the reply body of LocalStorageBuildSystemBase$6$1, the callback for one
 * image deletion. It takes the callback from the run argument and the reply from its state.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class LocalStorageBuildSystemBase$6$1$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$6$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$6$1.run_aroundBody0((LocalStorageBuildSystemBase$6$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
