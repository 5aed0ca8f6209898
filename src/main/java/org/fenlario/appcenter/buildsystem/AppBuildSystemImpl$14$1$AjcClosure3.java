/*
 * AspectJ around-closure used by the AsyncBackup advice on success: run calls success_aroundBody2,
 * which adds the single-call aspect before the body that publishes the event.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$14$1$AjcClosure3 extends AroundClosure {
    public AppBuildSystemImpl$14$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AppBuildSystemImpl$14$1.success_aroundBody2((AppBuildSystemImpl$14$1)args[0], (org.fenlario.header.buildapp.BuildApplicationInventory)state[1]);
        return null;
    }
}
