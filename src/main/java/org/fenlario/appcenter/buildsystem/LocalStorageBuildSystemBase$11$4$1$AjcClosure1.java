/*
 * Closure whose run executes success_aroundBody0 of LocalStorageBuildSystemBase$11$4$1 for a
 * captured agent response.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$11$4$1$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The completion comes from args[0] and the AgentResponse from state[1]; run always
        // returns null.
        LocalStorageBuildSystemBase$11$4$1.success_aroundBody0((LocalStorageBuildSystemBase$11$4$1) args[0], (LocalStorageBuildSystemCommands.AgentResponse) state[1]);
        return null;
    }
}
