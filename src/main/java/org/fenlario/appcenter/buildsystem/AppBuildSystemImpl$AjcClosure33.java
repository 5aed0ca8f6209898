/*
 * An AspectJ AroundClosure: run casts its three state entries to AppBuildSystemImpl,
 * APIExportBuildAppMsg and JoinPoint, passes them to handle_aroundBody32 and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.APIExportBuildAppMsg;

public class AppBuildSystemImpl$AjcClosure33 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure33(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.handle_aroundBody32((AppBuildSystemImpl)state[0], (APIExportBuildAppMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
