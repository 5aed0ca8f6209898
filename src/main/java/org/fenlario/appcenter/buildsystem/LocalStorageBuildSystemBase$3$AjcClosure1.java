/*
 * Around-advice closure whose run calls success_aroundBody0 with the completion taken from args[0]
 * and the AppExportRsp from captured state[1], then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$3$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$3.success_aroundBody0((LocalStorageBuildSystemBase$3) args[0], (LocalStorageBuildSystemCommands.AppExportRsp) state[1]);
        return null;
    }
}
