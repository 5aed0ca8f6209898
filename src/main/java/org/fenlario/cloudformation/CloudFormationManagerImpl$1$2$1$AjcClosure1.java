/*
 * Closure that the log-safe advice runs on proceed: it calls run_aroundBody0, the real task body,
 * on the task in args[0] with the SyncTaskChain captured in state[1].
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class CloudFormationManagerImpl$1$2$1$AjcClosure1 extends AroundClosure {
    public CloudFormationManagerImpl$1$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CloudFormationManagerImpl$1$2$1.run_aroundBody0((CloudFormationManagerImpl$1$2$1) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
