/*
 * AspectJ around-closure for the done handler: run takes the handler from args[0] and the workflow
 * data map from state[1], then calls its real body.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$13$3$AjcClosure1 extends AroundClosure {
    public AppBuildSystemImpl$13$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AppBuildSystemImpl$13$3.handle_aroundBody0((AppBuildSystemImpl$13$3)args[0], (java.util.Map)state[1]);
        return null;
    }
}
