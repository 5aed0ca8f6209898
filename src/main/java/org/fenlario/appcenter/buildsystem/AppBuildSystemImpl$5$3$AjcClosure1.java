/*
 * Around-closure that the async-backup advice of the done handler proceeds into. It calls
 * handle_aroundBody0 with the handler from args[0] and the flow data from state[1].
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$5$3$AjcClosure1 extends AroundClosure {

    public AppBuildSystemImpl$5$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        AppBuildSystemImpl$5$3.handle_aroundBody0(((AppBuildSystemImpl$5$3) args[0]), ((Map) state[1]));
        return null;
    }

}
