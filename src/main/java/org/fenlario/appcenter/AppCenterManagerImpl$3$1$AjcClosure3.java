/*
 * An around closure for AsyncBackupAspect: run casts args[0] and calls success_aroundBody2, which
 * adds the single-call layer.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;

public class AppCenterManagerImpl$3$1$AjcClosure3 extends AroundClosure {
    public AppCenterManagerImpl$3$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$3$1.success_aroundBody2((AppCenterManagerImpl$3$1) args[0]);
        return null;
    }
}
