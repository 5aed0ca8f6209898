/*
 * Around-advice closure whose run passes the CheckPathCompletion from args[0] and the CheckPathRsp
 * from captured state[1] to CheckPathCompletion.applySuccess, then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$5$1$1$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$5$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CheckPathCompletion.applySuccess((CheckPathCompletion) args[0], (LocalStorageBuildSystemCommands.CheckPathRsp) state[1]);
        return null;
    }
}
