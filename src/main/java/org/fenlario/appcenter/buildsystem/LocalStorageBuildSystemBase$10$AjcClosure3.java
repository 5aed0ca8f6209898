/*
 * Closure used by the AsyncBackup around-advice in success. run passes only args[0], cast to the
 * completion, to success_aroundBody2, which adds the single-call layer.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBuildSystemBase$10$AjcClosure3 extends AroundClosure {
    public LocalStorageBuildSystemBase$10$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$10.success_aroundBody2((LocalStorageBuildSystemBase$10) args[0]);
        return null;
    }
}
