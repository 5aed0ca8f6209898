/*
 * Wraps the LocalStorageBuildSystemBase handler body for PingAppBuildSystemMsg as an AspectJ
 * around closure, so around advice can call run to proceed into that body.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.PingAppBuildSystemMsg;

public class LocalStorageBuildSystemBase$AjcClosure5 extends AroundClosure {
    public LocalStorageBuildSystemBase$AjcClosure5(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // State slots are read by position: target instance, then the message, then the join
        // point; the args parameter is unused and run always returns null.
        Object[] state = (Object[])this.state;
        LocalStorageBuildSystemBase.handle_aroundBody4((LocalStorageBuildSystemBase)state[0], (PingAppBuildSystemMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
