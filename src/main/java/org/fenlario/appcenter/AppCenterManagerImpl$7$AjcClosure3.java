/*
 * The outer closure for AppCenterManagerImpl$7.run, passed to AsyncBackupAspect. It reads the
 * SyncTaskChain from captured state[1] and calls run_aroundBody2, which wraps AjcClosure1 in
 * LogSafeAspect's around advice.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppCenterManagerImpl$7$AjcClosure3 extends AroundClosure {
    public AppCenterManagerImpl$7$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object ret = null;
        Object[] state = super.state;
        AppCenterManagerImpl$7 e = (AppCenterManagerImpl$7) args[0];
        SyncTaskChain chain = (SyncTaskChain) state[1];
        AppCenterManagerImpl$7.run_aroundBody2(e, chain);
        return ret;
    }
}
