/*
 * An AspectJ AroundClosure whose run ignores its argument, casts the stored state to
 * AppBuildSystemImpl, APICheckBuildAppParametersMsg and JoinPoint, and calls handle_aroundBody38,
 * returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APICheckBuildAppParametersMsg;

public class AppBuildSystemImpl$AjcClosure39 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure39(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.handle_aroundBody38((AppBuildSystemImpl)state[0], (APICheckBuildAppParametersMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
