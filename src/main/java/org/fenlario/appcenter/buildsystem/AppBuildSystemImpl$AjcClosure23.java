/*
 * An AspectJ AroundClosure: run ignores its argument, unpacks the state array it was built with,
 * and passes the AppBuildSystemImpl, APIDeleteBuildAppExportHistoryMsg and JoinPoint to
 * handle_aroundBody22, returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APIDeleteBuildAppExportHistoryMsg;

public class AppBuildSystemImpl$AjcClosure23 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure23(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.handle_aroundBody22((AppBuildSystemImpl)state[0], (APIDeleteBuildAppExportHistoryMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
