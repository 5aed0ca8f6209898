/*
 * Closure for around-advice on LocalStorageBuildSystemBase$10$1. The target comes from args[0] of
 * run and the response from the closure's own state[1]. It calls success_aroundBody0 and returns
 * null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$10$1$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$10$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$10$1.success_aroundBody0((LocalStorageBuildSystemBase$10$1) args[0], (LocalStorageBuildSystemCommands.AgentResponse) state[1]);
        return null;
    }
}
