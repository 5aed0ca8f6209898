/*
 * AspectJ around-closure for the innermost success body: run takes the completion from args[0] and
 * the inventory from state[1], then calls success_aroundBody0, which publishes the event.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$14$1$AjcClosure1 extends AroundClosure {
    public AppBuildSystemImpl$14$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AppBuildSystemImpl$14$1.success_aroundBody0((AppBuildSystemImpl$14$1)args[0], (org.fenlario.header.buildapp.BuildApplicationInventory)state[1]);
        return null;
    }
}
