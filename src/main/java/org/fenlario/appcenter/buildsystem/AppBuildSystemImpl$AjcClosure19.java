/*
 * Around closure for the capacity handler. run ignores its argument array, calls
 * handle_aroundBody18 with the instance, message and join point from its state, and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIGetAppBuildSystemCapacityMsg;

public class AppBuildSystemImpl$AjcClosure19 extends AroundClosure {

    public AppBuildSystemImpl$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        AppBuildSystemImpl.handle_aroundBody18(((AppBuildSystemImpl)this.state[0]),(APIGetAppBuildSystemCapacityMsg)
        this.state[1],(JoinPoint)
        this.state[2]);
        return null;
    }
}
