/*
 * Closure for around-advice. run casts args[0] of run to LocalStorageBuildSystemBase$11$1$1 and
 * the stored state[1] to an ErrorCode. It passes both to fail_aroundBody4 and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$11$1$1$AjcClosure5 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$1$1$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$11$1$1.fail_aroundBody4((LocalStorageBuildSystemBase$11$1$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
