/*
 * An AspectJ AroundClosure whose run casts its four state entries to AppBuildSystemImpl,
 * APIAddAppBuildSystemMsg, ReturnValueCompletion and JoinPoint and forwards them to
 * access$3_aroundBody42, then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemMsg;
import org.fenlario.header.core.ReturnValueCompletion;

public class AppBuildSystemImpl$AjcClosure43 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure43(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.access$3_aroundBody42((AppBuildSystemImpl)state[0], (APIAddAppBuildSystemMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
