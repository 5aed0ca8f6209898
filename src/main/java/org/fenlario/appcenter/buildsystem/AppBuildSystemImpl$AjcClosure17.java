/*
 * Around closure for the update handler. run ignores its argument array, calls handle_aroundBody16
 * with the instance, message and join point from its state, and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIUpdateAppBuildSystemMsg;

public class AppBuildSystemImpl$AjcClosure17 extends AroundClosure {

    public AppBuildSystemImpl$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        AppBuildSystemImpl.handle_aroundBody16(((AppBuildSystemImpl)this.state[0]),(APIUpdateAppBuildSystemMsg)
        this.state[1],(JoinPoint)
        this.state[2]);
        return null;
    }
}
