/*
 * Around closure that resumes the done handler: run takes the handler from its argument array and
 * the data map from its state, then calls handle_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$9$3$AjcClosure1 extends AroundClosure {

    public AppBuildSystemImpl$9$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        AppBuildSystemImpl$9$3.handle_aroundBody0(((AppBuildSystemImpl$9$3)args[0]),(Map)
        this.state[1]);
        return null;
    }
}
