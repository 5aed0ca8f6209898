/*
 * Closure that AsyncBackupAspect's around advice receives from the cleanup completion's fail
 * method; its run passes the completion from args[0] and the error code from the stored state[1]
 * to fail_aroundBody6.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public
class LocalStorageBuildSystemBase$11$4$1$AjcClosure7 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$4$1$AjcClosure7(
            Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        LocalStorageBuildSystemBase$11$4$1.
                fail_aroundBody6(
                        (LocalStorageBuildSystemBase$11$4$1
                                ) args[0]
                        ,
                        (ErrorCode
                                ) state[1]
                );

        return null;
    }
}
