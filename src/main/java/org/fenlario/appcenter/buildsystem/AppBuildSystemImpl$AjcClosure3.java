/*
 * An AspectJ AroundClosure: run ignores the array passed to it and calls handle_aroundBody2 with
 * the AppBuildSystemImpl, APIAddAppBuildSystemMsg and JoinPoint held in its state, returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemMsg;

public class AppBuildSystemImpl$AjcClosure3 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure3(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.handle_aroundBody2((AppBuildSystemImpl)state[0], (APIAddAppBuildSystemMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
