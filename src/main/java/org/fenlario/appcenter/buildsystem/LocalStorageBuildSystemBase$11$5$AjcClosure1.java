/*
 * Closure given to AsyncBackupAspect's around advice by the done handler; run passes the handler
 * from args[0] and the flow's data map from state[1] to handle_aroundBody0, and returns null
 * because handle returns void.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public
class LocalStorageBuildSystemBase$11$5$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$5$AjcClosure1(
            Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        LocalStorageBuildSystemBase$11$5.
                handle_aroundBody0(
                        (LocalStorageBuildSystemBase$11$5
                                ) args[0]
                        ,
                        (Map
                                ) state[1]
                );

        return null;
    }
}
