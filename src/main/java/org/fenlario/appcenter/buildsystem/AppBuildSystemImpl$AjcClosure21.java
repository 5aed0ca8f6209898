/*
 * Around closure for the reconnect handler. run ignores its argument array, calls
 * handle_aroundBody20 with the instance, message and join point from its state, and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIReconnectAppBuildSystemMsg;

public class AppBuildSystemImpl$AjcClosure21 extends AroundClosure {

    public AppBuildSystemImpl$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        AppBuildSystemImpl.handle_aroundBody20(((AppBuildSystemImpl)this.state[0]),(APIReconnectAppBuildSystemMsg)
        this.state[1],(JoinPoint)
        this.state[2]);
        return null;
    }
}
