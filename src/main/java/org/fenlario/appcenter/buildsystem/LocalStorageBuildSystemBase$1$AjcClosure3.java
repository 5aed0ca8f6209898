/*
 * AspectJ around-closure that, when run, calls success_aroundBody2 with the receiver from args[0]
 * and the untyped value in state[1], and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$1$AjcClosure3
extends AroundClosure {
    public LocalStorageBuildSystemBase$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$1.success_aroundBody2((LocalStorageBuildSystemBase$1)args[0], state[1]);
        return null;
    }
}
