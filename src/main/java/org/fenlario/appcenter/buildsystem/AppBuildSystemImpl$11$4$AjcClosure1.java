/*
 * The async-backup around advice invokes this closure to run the deferred body of
 * AppBuildSystemImpl$11$4.handle. It takes the handler from the passed array and the error code
 * and data map from slots 1 and 2 of the captured array, and it returns null.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppBuildSystemImpl$11$4$AjcClosure1 extends AroundClosure {
    public AppBuildSystemImpl$11$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl$11$4.handle_aroundBody0((AppBuildSystemImpl$11$4) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
