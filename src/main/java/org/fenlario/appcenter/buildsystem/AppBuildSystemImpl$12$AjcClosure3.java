/*
 * The async-backup around advice invokes this closure for AppBuildSystemImpl$12.run. It calls
 * run_aroundBody2, which adds the log-safe advice before the export body runs.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppBuildSystemImpl$12$AjcClosure3 extends AroundClosure {
    public AppBuildSystemImpl$12$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl$12.run_aroundBody2((AppBuildSystemImpl$12) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
