/*
 * Closure that the async-backup advice runs around run(): it calls run_aroundBody2, which wraps
 * the task body in the log-safe advice, passing on the captured chain.
 */
package org.fenlario.cloudformation;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class CloudFormationManagerImpl$1$2$1$AjcClosure3 extends AroundClosure {
    public CloudFormationManagerImpl$1$2$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CloudFormationManagerImpl$1$2$1.run_aroundBody2((CloudFormationManagerImpl$1$2$1) args[0], (SyncTaskChain) state[1]);
        return null;
    }
}
