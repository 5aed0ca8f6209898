/*
 * The innermost closure for AppCenterManagerImpl$7.run, passed to LogSafeAspect. It takes the task
 * from args[0] and the SyncTaskChain from captured state[1], then runs run_aroundBody0, which
 * starts the deletion.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppCenterManagerImpl$7$AjcClosure1 extends AroundClosure {
    public AppCenterManagerImpl$7$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object ret = null;
        Object[] state = super.state;
        AppCenterManagerImpl$7 e = (AppCenterManagerImpl$7) args[0];
        SyncTaskChain taskChain = (SyncTaskChain) state[1];
        AppCenterManagerImpl$7.run_aroundBody0(e, taskChain);
        return ret;
    }
}
