/*
 * Around-closure that runs the success body of LocalStorageBuildSystemBase$5$5, taking the handler
 * from the run argument and the flow data map from its state.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$5$5$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$5$5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$5$5.handle_aroundBody0((LocalStorageBuildSystemBase$5$5) args[0], (Map) state[1]);
        return null;
    }
}
