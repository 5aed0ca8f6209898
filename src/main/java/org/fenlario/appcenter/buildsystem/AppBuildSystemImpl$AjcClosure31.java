/*
 * An AspectJ AroundClosure whose run unpacks the AppBuildSystemImpl, APIUpdateBuildAppMsg and
 * JoinPoint from its stored state and calls handle_aroundBody30 with them, returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APIUpdateBuildAppMsg;

public class AppBuildSystemImpl$AjcClosure31 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure31(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.handle_aroundBody30((AppBuildSystemImpl)state[0], (APIUpdateBuildAppMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
