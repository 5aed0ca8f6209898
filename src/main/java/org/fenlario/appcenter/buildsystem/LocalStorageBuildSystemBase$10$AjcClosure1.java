/*
 * Closure for the innermost success layer of LocalStorageBuildSystemBase$10. run casts args[0] to
 * the completion and calls success_aroundBody0 with nothing else. It then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$10$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$10$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$10.success_aroundBody0((LocalStorageBuildSystemBase$10) args[0]);
        return null;
    }
}
