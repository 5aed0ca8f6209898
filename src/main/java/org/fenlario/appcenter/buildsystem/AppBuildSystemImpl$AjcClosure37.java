/*
 * An AspectJ AroundClosure: run takes the AppBuildSystemImpl, APIAddBuildAppMsg and JoinPoint
 * captured in its state and calls handle_aroundBody36 with them, returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APIAddBuildAppMsg;

public class AppBuildSystemImpl$AjcClosure37 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure37(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.handle_aroundBody36((AppBuildSystemImpl)state[0], (APIAddBuildAppMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
