/*
 * Around-closure that AsyncBackupAspect proceeds into from fail(): it reads the error code from
 * state[1] of its constructor array and calls fail_aroundBody6.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppBuildSystemImpl$5$1$1$AjcClosure7 extends AroundClosure {

    public AppBuildSystemImpl$5$1$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        AppBuildSystemImpl$5$1$1.fail_aroundBody6(((AppBuildSystemImpl$5$1$1) args[0]), ((ErrorCode) state[1]));
        return null;
    }

}
