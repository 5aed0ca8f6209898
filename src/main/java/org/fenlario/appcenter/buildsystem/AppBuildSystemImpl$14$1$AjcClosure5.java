/*
 * AspectJ around-closure for the innermost failure body: run takes the completion from args[0] and
 * the error code from state[1], then calls fail_aroundBody4, which publishes the error.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$14$1$AjcClosure5 extends AroundClosure {
    public AppBuildSystemImpl$14$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AppBuildSystemImpl$14$1.fail_aroundBody4((AppBuildSystemImpl$14$1)args[0], (org.fenlario.header.errorcode.ErrorCode)state[1]);
        return null;
    }
}
