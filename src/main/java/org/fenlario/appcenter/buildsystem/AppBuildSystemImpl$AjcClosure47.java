/*
 * An AspectJ AroundClosure whose run unpacks the AppBuildSystemImpl,
 * APIDetachAppBuildSystemToZoneMsg, Completion and JoinPoint from its state and calls
 * access$5_aroundBody46 with them, returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIDetachAppBuildSystemToZoneMsg;
import org.fenlario.header.core.Completion;

public class AppBuildSystemImpl$AjcClosure47 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure47(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.access$5_aroundBody46((AppBuildSystemImpl)state[0], (APIDetachAppBuildSystemToZoneMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
