/*
 * An AspectJ AroundClosure: run ignores its argument and passes four state entries
 * (AppBuildSystemImpl, APICreateBuildAppMsg, ReturnValueCompletion, JoinPoint) to
 * access$6_aroundBody48, returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.core.ReturnValueCompletion;

public class AppBuildSystemImpl$AjcClosure49 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure49(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.access$6_aroundBody48((AppBuildSystemImpl)state[0], (APICreateBuildAppMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
