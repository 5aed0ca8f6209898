/*
 * Around-closure for the innermost success step: it casts args[0] to the completion and calls
 * success_aroundBody0, which advances the flow trigger.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$5$1$1$AjcClosure1 extends AroundClosure {

    public AppBuildSystemImpl$5$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        AppBuildSystemImpl$5$1$1.success_aroundBody0(((AppBuildSystemImpl$5$1$1) args[0]));
        return null;
    }

}
