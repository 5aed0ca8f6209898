/*
 * Closure used by the async-backup around advice: run takes the task from its arguments and the
 * chain from captured state slot 1 and calls run_aroundBody2, which adds the log-safe layer.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BaremetalInstanceManagerImpl$2$AjcClosure3 extends AroundClosure {
    public BaremetalInstanceManagerImpl$2$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceManagerImpl$2.run_aroundBody2(((BaremetalInstanceManagerImpl$2)args[0]), ((SyncTaskChain)state[1]));
        return null;
    }
}
