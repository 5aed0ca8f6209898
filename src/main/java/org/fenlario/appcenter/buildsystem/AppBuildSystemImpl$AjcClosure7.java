/*
 * An AspectJ AroundClosure whose run takes the AppBuildSystemImpl,
 * APIAttachAppBuildSystemToZoneMsg and JoinPoint from its captured state and calls
 * handle_aroundBody6, returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIAttachAppBuildSystemToZoneMsg;

public class AppBuildSystemImpl$AjcClosure7 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure7(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.handle_aroundBody6((AppBuildSystemImpl)state[0], (APIAttachAppBuildSystemToZoneMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
