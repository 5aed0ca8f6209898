/*
 * The outer closure for AppCenterManagerImpl$7$1.success, given to AsyncBackupAspect. It runs
 * success_aroundBody2, which hands AjcClosure1 to CompletionSingleCallAspect's around advice.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;

public class AppCenterManagerImpl$7$1$AjcClosure3 extends AroundClosure {
    public AppCenterManagerImpl$7$1$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object ret = null;
        AppCenterManagerImpl$7$1 e = (AppCenterManagerImpl$7$1) args[0];
        AppCenterManagerImpl$7$1.success_aroundBody2(e);
        return ret;
    }
}
