/*
 * Around closure that resumes the error handler: run takes the handler from its argument array,
 * and the error code and data map from its state, then calls handle_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppBuildSystemImpl$9$4$AjcClosure1 extends AroundClosure {

    public AppBuildSystemImpl$9$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        AppBuildSystemImpl$9$4.handle_aroundBody0(((AppBuildSystemImpl$9$4)args[0]),(ErrorCode)
        this.state[1],(Map)
        this.state[2]);
        return null;
    }
}
