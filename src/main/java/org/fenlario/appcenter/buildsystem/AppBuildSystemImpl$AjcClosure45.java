/*
 * An AspectJ AroundClosure: run forwards the captured AppBuildSystemImpl,
 * APIAttachAppBuildSystemToZoneMsg, ReturnValueCompletion and JoinPoint, taken from state
 * positions zero to three, to access$4_aroundBody44 and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIAttachAppBuildSystemToZoneMsg;
import org.fenlario.header.core.ReturnValueCompletion;

public class AppBuildSystemImpl$AjcClosure45 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure45(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.access$4_aroundBody44((AppBuildSystemImpl)state[0], (APIAttachAppBuildSystemToZoneMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
