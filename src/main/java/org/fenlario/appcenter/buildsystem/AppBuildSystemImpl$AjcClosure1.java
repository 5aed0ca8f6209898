/*
 * Around closure that resumes addBuildSystem. run ignores its argument array and calls
 * addBuildSystem_aroundBody0 with the instance, message, completion and join point held in its
 * state, then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemMsg;
import org.fenlario.header.core.ReturnValueCompletion;

public class AppBuildSystemImpl$AjcClosure1 extends AroundClosure {

    public AppBuildSystemImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        AppBuildSystemImpl.addBuildSystem_aroundBody0(((AppBuildSystemImpl)this.state[0]),(APIAddAppBuildSystemMsg)
        this.state[1],(ReturnValueCompletion)
        this.state[2],(JoinPoint)
        this.state[3]);
        return null;
    }
}
