/*
 * Around-advice closure whose run calls success_aroundBody0 with the completion from args[0] and
 * the AgentResponse from captured state[1], then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$4$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$4.success_aroundBody0((LocalStorageBuildSystemBase$4) args[0], (LocalStorageBuildSystemCommands.AgentResponse) state[1]);
        return null;
    }
}
