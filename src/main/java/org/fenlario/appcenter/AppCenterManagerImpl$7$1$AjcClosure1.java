/*
 * The innermost closure for AppCenterManagerImpl$7$1.success. On proceed it casts args[0] to the
 * completion and runs success_aroundBody0, which publishes the event and advances the task chain.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;

public class AppCenterManagerImpl$7$1$AjcClosure1 extends AroundClosure {
    public AppCenterManagerImpl$7$1$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object ret = null;
        AppCenterManagerImpl$7$1 e = (AppCenterManagerImpl$7$1) args[0];
        AppCenterManagerImpl$7$1.success_aroundBody0(e);
        return ret;
    }
}
