/*
 * An AspectJ AroundClosure whose run casts state entries zero to two to AppBuildSystemImpl,
 * APIDeleteBuildAppMsg and JoinPoint and hands them to handle_aroundBody28, then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APIDeleteBuildAppMsg;

public class AppBuildSystemImpl$AjcClosure29 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure29(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.handle_aroundBody28((AppBuildSystemImpl)state[0], (APIDeleteBuildAppMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
