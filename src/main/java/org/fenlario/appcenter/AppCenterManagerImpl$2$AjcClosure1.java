/*
 * An around closure that LogSafeAspect proceeds into: run casts args[0] to the task and state[1]
 * to the chain, then calls run_aroundBody0.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppCenterManagerImpl$2$AjcClosure1 extends AroundClosure {
    public AppCenterManagerImpl$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$2.run_aroundBody0((AppCenterManagerImpl$2) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
