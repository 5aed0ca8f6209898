/*
 * Closure used by the AsyncBackup around-advice in success. run casts args[0] to the completion
 * and the stored state[1] to the AgentResponse, then calls success_aroundBody2, which adds the
 * single-call advice layer.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$10$1$AjcClosure3 extends AroundClosure {
    public LocalStorageBuildSystemBase$10$1$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$10$1.success_aroundBody2((LocalStorageBuildSystemBase$10$1) args[0], (LocalStorageBuildSystemCommands.AgentResponse) state[1]);
        return null;
    }
}
