/*
 * Closure for the inner layer of the preview task. It passes the task from args[0] and the chain
 * from state[1] to run_aroundBody0.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppCenterManagerImpl$10$AjcClosure1 extends AroundClosure
{
    public AppCenterManagerImpl$10$AjcClosure1(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$10.run_aroundBody0((AppCenterManagerImpl$10)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
