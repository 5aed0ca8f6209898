/*
 * AspectJ around-closure for the error handler: run takes the handler from args[0], the error code
 * from state[1] and the data map from state[2], then calls the real body.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$13$4$AjcClosure1 extends AroundClosure {
    public AppBuildSystemImpl$13$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AppBuildSystemImpl$13$4.handle_aroundBody0((AppBuildSystemImpl$13$4)args[0], (org.fenlario.header.errorcode.ErrorCode)state[1], (java.util.Map)state[2]);
        return null;
    }
}
