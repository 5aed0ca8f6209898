/*
 * Around-closure for the error path of the build-app flow. It unpacks the error code and flow data
 * map from its state and runs LocalStorageBuildSystemBase$5$6.handle_aroundBody0 on the handler
 * passed to run.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$5$6$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$5$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$5$6.handle_aroundBody0((LocalStorageBuildSystemBase$5$6) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
