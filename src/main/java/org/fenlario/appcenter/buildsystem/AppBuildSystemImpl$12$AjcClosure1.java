/*
 * The log-safe around advice invokes this closure to run AppBuildSystemImpl$12.run_aroundBody0,
 * the export body. It takes the task from the passed array and the chain from slot 1 of the
 * captured array.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppBuildSystemImpl$12$AjcClosure1 extends AroundClosure {
    public AppBuildSystemImpl$12$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl$12.run_aroundBody0((AppBuildSystemImpl$12) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
