/*
 * Around-closure that the async-backup advice of the error handler proceeds into. From its
 * constructor array it takes the error code at index 1 and the flow data at index 2, and it casts
 * args[0] to the handler.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppBuildSystemImpl$5$4$AjcClosure1 extends AroundClosure {

    public AppBuildSystemImpl$5$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        AppBuildSystemImpl$5$4.handle_aroundBody0(((AppBuildSystemImpl$5$4) args[0]), ((ErrorCode) state[1]), ((Map) state[2]));
        return null;
    }

}
