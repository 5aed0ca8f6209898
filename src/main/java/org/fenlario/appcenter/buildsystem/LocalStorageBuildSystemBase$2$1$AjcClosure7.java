/*
 * Outer closure for a failed ping, passed by fail to AsyncBackupAspect's around advice; run calls
 * fail_aroundBody6 with the completion from args[0] and the error code from state[1].
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public
class LocalStorageBuildSystemBase$2$1$AjcClosure7 extends AroundClosure {
    public LocalStorageBuildSystemBase$2$1$AjcClosure7(
            Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        LocalStorageBuildSystemBase$2$1.fail_aroundBody6(
                (LocalStorageBuildSystemBase$2$1
                        ) args[0],
                (ErrorCode
                ) state[1]
        );

        return null;
    }
}
