/*
 * Around closure that lets advice resume the delete-export task: run takes the task from its
 * argument array and the chain from its state, then calls run_aroundBody2.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppBuildSystemImpl$8$AjcClosure3 extends AroundClosure {

    public AppBuildSystemImpl$8$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        AppBuildSystemImpl$8.run_aroundBody2(((AppBuildSystemImpl$8)args[0]),(SyncTaskChain)
        this.state[1]);
        return null;
    }
}
