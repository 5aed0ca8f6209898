/*
 * Innermost closure for a successful ping: CompletionSingleCallAspect's around advice receives it
 * from success_aroundBody2, and its run casts args[0] to the completion and state[1] to the agent
 * response before calling success_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public
class LocalStorageBuildSystemBase$2$1$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$2$1$AjcClosure1(
            Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        LocalStorageBuildSystemBase$2$1.
                success_aroundBody0(
                        (LocalStorageBuildSystemBase$2$1
                                ) args[0]
                        ,
                        (LocalStorageBuildSystemCommands.AgentResponse
                                ) state[1]
                );

        return null;
    }
}
