/*
 * The async-backup around advice invokes this closure to run the deferred body of
 * AppBuildSystemImpl$11$3.handle. It takes the handler from the array passed in and the data map
 * from slot 1 of the array captured at construction, and it returns null.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$11$3$AjcClosure1 extends AroundClosure {
    public AppBuildSystemImpl$11$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl$11$3.handle_aroundBody0((AppBuildSystemImpl$11$3) args[0], (Map) state[1]);
        return null;
    }
}
