/*
 * Around closure for the detach-from-zone handler. run ignores its argument array, calls
 * handle_aroundBody10 with the instance, message and join point from its state, and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIDetachAppBuildSystemToZoneMsg;

public class AppBuildSystemImpl$AjcClosure11 extends AroundClosure {

    public AppBuildSystemImpl$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        AppBuildSystemImpl.handle_aroundBody10(((AppBuildSystemImpl)this.state[0]),(APIDetachAppBuildSystemToZoneMsg)
        this.state[1],(JoinPoint)
        this.state[2]);
        return null;
    }
}
