/*
 * Closure used by the log-safe around advice: run takes the task from its arguments and the
 * SyncTaskChain from captured state slot 1 and calls run_aroundBody0, the task's actual work.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalInstanceManagerImpl$2$AjcClosure1 extends AroundClosure {
    public BaremetalInstanceManagerImpl$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceManagerImpl$2.run_aroundBody0(((BaremetalInstanceManagerImpl$2)args[0]), ((SyncTaskChain)state[1]));
        return null;
    }
}
