/*
 * An around closure for CompletionSingleCallAspect: run casts args[0] and calls
 * success_aroundBody0, which advances the flow.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;

public class AppCenterManagerImpl$3$1$AjcClosure1 extends AroundClosure {
    public AppCenterManagerImpl$3$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$3$1.success_aroundBody0((AppCenterManagerImpl$3$1) args[0]);
        return null;
    }
}
