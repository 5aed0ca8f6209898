/*
 * AspectJ around-closure used by the AsyncBackup advice on failure: run calls fail_aroundBody6,
 * which adds the single-call aspect before the body that publishes the error.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$14$1$AjcClosure7 extends AroundClosure {
    public AppBuildSystemImpl$14$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AppBuildSystemImpl$14$1.fail_aroundBody6((AppBuildSystemImpl$14$1)args[0], (org.fenlario.header.errorcode.ErrorCode)state[1]);
        return null;
    }
}
