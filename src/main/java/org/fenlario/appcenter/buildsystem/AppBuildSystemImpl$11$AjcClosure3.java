/*
 * The async-backup around advice invokes this closure for AppBuildSystemImpl$11.run. It calls
 * run_aroundBody2, which in turn wraps the deletion body in the log-safe advice.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppBuildSystemImpl$11$AjcClosure3 extends AroundClosure {
    public AppBuildSystemImpl$11$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl$11.run_aroundBody2((AppBuildSystemImpl$11) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
