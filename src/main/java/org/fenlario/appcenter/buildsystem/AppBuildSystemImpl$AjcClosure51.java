/*
 * An AspectJ AroundClosure: run casts state entries zero to three to AppBuildSystemImpl,
 * APIAddBuildAppMsg, ReturnValueCompletion and JoinPoint and calls access$8_aroundBody50,
 * returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APIAddBuildAppMsg;
import org.fenlario.header.core.ReturnValueCompletion;

public class AppBuildSystemImpl$AjcClosure51 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure51(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.access$8_aroundBody50((AppBuildSystemImpl)state[0], (APIAddBuildAppMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
