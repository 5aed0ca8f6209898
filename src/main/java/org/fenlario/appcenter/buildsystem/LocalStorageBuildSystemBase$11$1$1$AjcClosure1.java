/*
 * Closure for around-advice. run casts args[0] of run to LocalStorageBuildSystemBase$11$1$1 and
 * the stored state[1] to an AgentResponse. It passes both to success_aroundBody0 and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$11$1$1$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$11$1$1.success_aroundBody0((LocalStorageBuildSystemBase$11$1$1) args[0], (LocalStorageBuildSystemCommands.AgentResponse) state[1]);
        return null;
    }
}
