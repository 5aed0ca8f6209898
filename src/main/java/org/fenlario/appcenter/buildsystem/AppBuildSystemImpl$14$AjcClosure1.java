/*
 * AspectJ around-closure: run takes the AppBuildSystemImpl$14 instance from args[0] and the
 * SyncTaskChain from state[1], then calls its run_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$14$AjcClosure1 extends AroundClosure {
    public AppBuildSystemImpl$14$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AppBuildSystemImpl$14.run_aroundBody0((AppBuildSystemImpl$14)args[0], (org.fenlario.core.thread.SyncTaskChain)state[1]);
        return null;
    }
}
