/*
 * An around closure for AsyncBackupAspect: run passes args[0] and the chain in state[1] to
 * run_aroundBody2, which adds the LogSafeAspect layer.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppCenterManagerImpl$2$AjcClosure3 extends AroundClosure {
    public AppCenterManagerImpl$2$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$2.run_aroundBody2((AppCenterManagerImpl$2) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
