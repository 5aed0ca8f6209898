/*
 * Innermost closure for a failed ping, passed to CompletionSingleCallAspect's around advice by
 * fail_aroundBody6; run casts args[0] to the completion and state[1] to the error code, then calls
 * fail_aroundBody4.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public
class LocalStorageBuildSystemBase$2$1$AjcClosure5 extends AroundClosure {
    public LocalStorageBuildSystemBase$2$1$AjcClosure5(
            Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        LocalStorageBuildSystemBase$2$1.
                fail_aroundBody4(
                        (LocalStorageBuildSystemBase$2$1
                                ) args[0]
                        ,
                        (ErrorCode
                                ) state[1]
                );
        return null;
    }
}
