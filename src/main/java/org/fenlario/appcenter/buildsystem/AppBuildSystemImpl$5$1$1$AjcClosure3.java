/*
 * Around-closure that AsyncBackupAspect proceeds into from success(): it calls
 * success_aroundBody2, which then applies the single-call aspect.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$5$1$1$AjcClosure3 extends AroundClosure {

    public AppBuildSystemImpl$5$1$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        AppBuildSystemImpl$5$1$1.success_aroundBody2(((AppBuildSystemImpl$5$1$1) args[0]));
        return null;
    }

}
