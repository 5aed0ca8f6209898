/*
 * An AspectJ AroundClosure: run takes the AppBuildSystemImpl, APICreateBuildAppMsg and JoinPoint
 * from its captured state, in that order, calls handle_aroundBody26 and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;

public class AppBuildSystemImpl$AjcClosure27 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure27(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.handle_aroundBody26((AppBuildSystemImpl)state[0], (APICreateBuildAppMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
