/*
 * An around closure for AsyncBackupAspect: run passes args[0] and the inventory in state[1] to
 * success_aroundBody2, which adds the single-call layer.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.appcenter.PublishAppInventory;

public class AppCenterManagerImpl$2$1$AjcClosure3 extends AroundClosure {
    public AppCenterManagerImpl$2$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$2$1.success_aroundBody2((AppCenterManagerImpl$2$1) args[0], (PublishAppInventory) state[1]);
        return null;
    }
}
