/*
 * An AspectJ around closure that CompletionSingleCallAspect proceeds into: run casts args[0] to
 * the completion and state[1] to the inventory, then calls success_aroundBody0.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.PublishAppInventory;

public class AppCenterManagerImpl$2$1$AjcClosure1 extends AroundClosure {
    public AppCenterManagerImpl$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$2$1.success_aroundBody0((AppCenterManagerImpl$2$1) args[0], (PublishAppInventory) state[1]);
        return null;
    }
}
