/*
 * Closure given to AsyncBackupAspect's around advice by the error handler; run takes the handler
 * from args[0] and reads the error code from state[1] and the data map from state[2], matching the
 * three-slot array the handler builds, then calls handle_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public
class LocalStorageBuildSystemBase$11$6$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$6$AjcClosure1(
            Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        LocalStorageBuildSystemBase$11$6.
                handle_aroundBody0(
                        (LocalStorageBuildSystemBase$11$6
                                ) args[0]
                        ,
                        (ErrorCode
                                ) state[1]
                        ,
                        (Map
                                ) state[2]
                );

        return null;
    }
}
