/*
 * Closure for the innermost fail layer. run takes the completion from args[0] of run and the
 * ErrorCode from the stored state[1]. It calls fail_aroundBody4, which replies with that error
 * unchanged.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$10$AjcClosure5 extends AroundClosure {
    public LocalStorageBuildSystemBase$10$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$10.fail_aroundBody4((LocalStorageBuildSystemBase$10) args[0], (ErrorCode) state[1]);
        return null;
    }
}
