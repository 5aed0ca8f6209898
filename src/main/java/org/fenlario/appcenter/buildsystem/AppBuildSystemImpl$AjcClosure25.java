/*
 * An AspectJ AroundClosure whose run reads four captured state entries (the AppBuildSystemImpl
 * instance, the APICreateBuildAppMsg, the ReturnValueCompletion and the JoinPoint, in that order)
 * and forwards them to createBuildApp_aroundBody24, returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.core.ReturnValueCompletion;

public class AppBuildSystemImpl$AjcClosure25 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure25(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.createBuildApp_aroundBody24((AppBuildSystemImpl)state[0], (APICreateBuildAppMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
